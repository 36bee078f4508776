/*
 * Groups installed apps into categories and restricts or unrestricts whole categories at once.
 * getCategorizedInstalledApps lists packages from the PackageManager, drops most preinstalled
 * system apps, this app and packages flagged by PackageSafetyUtils, assigns each a category, marks
 * those already in the restricted-apps table, and returns one summary per non-empty category.
 * toggleCategoryRestriction reruns that scan, then inserts or removes a row for every app in the
 * chosen category, so its effect depends on what is installed at call time.
 */
package com.renledor.restriction.manager

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.renledor.core.common.util.PackageSafetyUtils
import com.renledor.database.dao.RenleDorDao
import com.renledor.database.entity.RestrictedAppEntity
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class AppCategorizer @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dao: RenleDorDao
) {
    /**
     * Exact package names are checked first in each category test; packages not listed here can
     * still match the keyword checks below.
     */
    companion object {
        private val socialApps = setOf(
            "com.instagram.android", "com.facebook.katana", "com.snapchat.android",
            "com.zhiliaoapp.musically", "com.reddit.frontpage", "com.twitter.android",
            "com.instagram.barcelona", "com.pinterest", "org.telegram.messenger",
            "com.whatsapp", "com.discord", "com.linkedin.android"
        )

        private val streamingApps = setOf(
            "com.google.android.youtube", "com.netflix.mediaclient", "in.startv.hotstar",
            "com.amazon.avod.thirdpartyclient", "tv.twitch.android.app",
            "com.jio.media.ondemand", "com.mxtech.videoplayer.ad",
            "com.spotify.music", "com.crunchyroll.crunchyroid"
        )

        private val gamingApps = setOf(
            "com.tencent.ig", "com.pubg.imobile", "com.dts.freefireth",
            "com.roblox.client", "com.activision.callofduty.shooter",
            "com.supercell.clashofclans", "com.king.candycrushsaga",
            "com.kiloo.subwaysurf", "com.mojang.minecraftpe",
            "com.miHoYo.GenshinImpact", "com.gameloft.android.ANMP.GloftA9HM",
            "com.ludo.king"
        )

        private val shoppingApps = setOf(
            "com.amazon.mShop.android.shopping", "com.flipkart.android",
            "com.myntra.android", "com.meesho.supply", "com.ril.ajio",
            "in.swiggy.android", "com.application.zomato",
            "com.grofers.customerapp", "com.zepto.consumer"
        )
    }

    /**
     * Runs on the IO dispatcher and reads the restricted-apps table once per call, so the result
     * is a snapshot and does not update later.
     */
    suspend fun getCategorizedInstalledApps(): List<CategorySummary> = withContext(Dispatchers.IO) {
        val pm = context.packageManager
        val packages = pm.getInstalledApplications(PackageManager.GET_META_DATA)
        // A set gives constant-time lookups when each installed app is marked restricted or not.
        val restrictedPackages = dao.getAllRestrictedApps().map { it.packageName }.toSet()

        // Keep user apps, updated system apps and preinstalled YouTube
        val categorizedList = packages.filter { info ->
            (info.flags and ApplicationInfo.FLAG_SYSTEM) == 0 || (info.flags and android.content.pm.ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0 || info.packageName.contains("youtube")
        }.filter {
            // The app never lists itself, so a category toggle cannot restrict it; flagged
            // sensitive packages are left out the same way.
            it.packageName != context.packageName && 
            !PackageSafetyUtils.isSensitivePackage(it.packageName)
        }.map { info ->
            val appName = try { pm.getApplicationLabel(info).toString() } catch (e: Exception) { info.packageName }
            // The when takes the first matching branch, so the order social, streaming, gaming,
            // shopping settles overlaps: a label "Clash TV" matches "tv" in the streaming test and
            // never reaches gaming.
            val category = when {
                socialApps.contains(info.packageName) || info.packageName.lowercase().let { it.contains("instagram") || it.contains("facebook") || it.contains("snapchat") || it.contains("tiktok") || it.contains("reddit") || it.contains("twitter") || it.contains("threads") || it.contains("telegram") || it.contains("discord") } -> AppCategory.SOCIAL
                streamingApps.contains(info.packageName) || info.packageName.lowercase().let { it.contains("youtube") || it.contains("netflix") || it.contains("hotstar") || it.contains("primevideo") || it.contains("twitch") || it.contains("spotify") || appName.lowercase().contains("tv") || appName.lowercase().contains("video") || appName.lowercase().contains("movie") } -> AppCategory.STREAMING
                gamingApps.contains(info.packageName) || info.packageName.lowercase().let { it.contains("game") || it.contains("pubg") || it.contains("freefire") || it.contains("roblox") || appName.lowercase().contains("game") || appName.lowercase().contains("clash") || appName.lowercase().contains("craft") || appName.lowercase().contains("candy") } -> AppCategory.GAMING
                shoppingApps.contains(info.packageName) || info.packageName.lowercase().let { it.contains("amazon") || it.contains("flipkart") || it.contains("myntra") || it.contains("swiggy") || it.contains("zomato") || it.contains("blinkit") || it.contains("zepto") || appName.lowercase().contains("shop") } -> AppCategory.SHOPPING
                else -> AppCategory.OTHER
            }
            // isRestricted only reflects whether the package name appears in the table read above.
            CategorizedApp(
                packageName = info.packageName,
                appName = appName,
                category = category,
                isRestricted = info.packageName in restrictedPackages
            )
        }

        // Summaries follow AppCategory declaration order, and empty categories are dropped, so
        // isFullyRestricted is true only when apps exist and all are restricted: three apps with
        // two restricted give a count of 2 and false. Labels sort in case-sensitive order.
        AppCategory.values().map { category ->
            val appsInCat = categorizedList.filter { it.category == category }
            CategorySummary(
                category = category,
                totalApps = appsInCat.size,
                restrictedAppsCount = appsInCat.count { it.isRestricted },
                isFullyRestricted = appsInCat.isNotEmpty() && appsInCat.count { it.isRestricted } == appsInCat.size,
                apps = appsInCat.sortedBy { it.appName }
            )
        }.filter { it.totalApps > 0 }
    }

    /**
     * If the category has no installed apps, the lookup yields an empty list and nothing is
     * written; restricted apps that are no longer installed are never visited.
     */
    suspend fun toggleCategoryRestriction(category: AppCategory, restrict: Boolean) = withContext(Dispatchers.IO) {
        val appsInCategory = getCategorizedInstalledApps().find { it.category == category }?.apps.orEmpty()
        // Apps are changed one call at a time, so an exception partway leaves earlier apps already
        // changed.
        appsInCategory.forEach { app ->
            if (restrict) {
                // Every app gets the same defaults: a 10-minute daily limit and an unlock cost of
                // 10 credits.
                dao.insertRestrictedApp(
                    RestrictedAppEntity(
                        packageName = app.packageName,
                        appName = app.appName,
                        category = category.displayName,
                        creditsRequired = 10,
                        dailyLimitMinutes = 10
                    )
                )
            } else {
                dao.removeRestrictedApp(app.packageName)
            }
        }
    }
}
