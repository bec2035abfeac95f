package com.lanberen.nimlibrary.bean

import java.io.Serializable

/**
 * Both sides of a VR viewing call: the signed-in consultant ("my…") and the calling customer.
 */
class VRUserInfo(val myName: String,
                 val myAvatar: String,
                 val myIdentity: String,
                 val myAccid: String,
                 val customerNickname: String,
                 val customerHeadImage: String,
                 val customerIdentity: String,
                 val customerAccid: String,
                 val identity: String) : Serializable
