package com.example.lib_common.activity

// Placeholder of this branch only, so the gateway view models compile: the adddev branch (issue 15) writes this
// screen. On merge, take adddev's file.
class AddNetTwoActivity : androidx.appcompat.app.AppCompatActivity()
