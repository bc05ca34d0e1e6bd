package com.welretec.welretec.model.data

/**
 *@Description 현재 계정 profile
 **/
data class ProfileInfo (val token : String,
                        val uid : String,
                        val userName : String)
