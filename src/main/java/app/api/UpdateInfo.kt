package app.api

import com.rennera.piano.BuildConfig

/** 更新清单：版本、安装包地址与校验信息 */
data class UpdateInfo(
    @JvmField val versionCode: Int,
    @JvmField val versionName: String,
    @JvmField val apkUrl: String,
    @JvmField val sha256: String?,
    @JvmField val size: Long,
    @JvmField val notes: String?,
    @JvmField val mandatory: Boolean,
    @JvmField val isTest: Boolean,
) {
    /** Newer than the installed build. */
    @JvmField val hasUpdate = versionCode > BuildConfig.VERSION_CODE
}
