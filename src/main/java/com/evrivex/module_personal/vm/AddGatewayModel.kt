/*
 * Adds nothing to BaseViewModel, so the screen relies only on inherited behaviour.
 */
package com.evrivex.module_personal.vm

import com.example.lib_common.base.BaseViewModel

class AddGatewayModel : BaseViewModel()
