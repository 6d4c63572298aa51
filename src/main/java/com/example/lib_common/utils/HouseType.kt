/*
 * Holds the company id and company type codes as strings.
 */
package com.example.lib_common.utils

object HouseType  {
    val companyId = "7"
    val companyType = "5"
}
