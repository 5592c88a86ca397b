package com.ralnenix.blossom.user.impl

import com.ralnenix.blossom.user.api.UserInfo
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps the login state and the user info across app starts.
 */
internal interface UserRepository {
    val login: StateFlow<Boolean>
    val userInfo: StateFlow<UserInfo?>

    suspend fun saveLogin(login: Boolean)

    suspend fun saveUserInfo(userInfo: UserInfo?)
}

/**
 * Stores both values in their own data stores.
 */
internal class UserRepositoryImpl(
    private val persistentUserLogin: PersistentUserLogin,
    private val persistentUserInfo: PersistentUserInfo,
) : UserRepository {
    override val login: StateFlow<Boolean> = persistentUserLogin.loginState

    override val userInfo: StateFlow<UserInfo?> = persistentUserInfo.userInfo

    override suspend fun saveLogin(login: Boolean) {
        persistentUserLogin.saveLoginState(login)
    }

    override suspend fun saveUserInfo(userInfo: UserInfo?) {
        persistentUserInfo.saveUserInfo(userInfo)
    }
}
