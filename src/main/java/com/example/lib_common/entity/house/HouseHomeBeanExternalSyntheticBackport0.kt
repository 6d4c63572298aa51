/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.example.lib_common.entity.house

class HouseHomeBeanExternalSyntheticBackport0
