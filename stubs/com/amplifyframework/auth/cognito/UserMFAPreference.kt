// Stand-in for UserMFAPreference of Amplify's aws-auth-cognito plugin (not served): the MFA settings that
// FetchMFAPreferenceSuccess delivers.
package com.amplifyframework.auth.cognito

import com.amplifyframework.auth.MFAType

/** The enabled MFA types of a user and the preferred one; null where not set. */
data class UserMFAPreference(val enabled: Set<MFAType>?, val preferred: MFAType?)
