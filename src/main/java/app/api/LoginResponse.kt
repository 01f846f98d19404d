package app.api

/** 登录 / 注册结果：成功时带 token 与用户资料，失败时带 error */
data class LoginResponse(
    val success: Boolean,
    val token: String? = null,
    val username: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val error: String? = null,
)
