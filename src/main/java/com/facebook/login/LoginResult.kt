package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/**
 * A wrapper used as response for a Login request to store the Token, granted and declined
 * permissions obtained as result.
 */
public data class LoginResult @JvmOverloads constructor(
    /** The access token created from the login */
    val accessToken: AccessToken,
    val authenticationToken: AuthenticationToken? = null,

    /** Permissions granted as part of the login call */
    val recentlyGrantedPermissions: Set<String>,

    /** Permissions declined as part of the login call */
    val recentlyDeniedPermissions: Set<String>
)
