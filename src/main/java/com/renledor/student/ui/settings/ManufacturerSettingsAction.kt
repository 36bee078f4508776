/*
 * Picks a list of vendor battery or autostart screens by matching the device manufacturer, then
 * tries them in order and opens the first one that launches. Before any of that it sets a bypass
 * end time one minute ahead. Each entry is either an explicit package-and-class target or, when
 * its class is null, an action string. If the list is empty or every launch throws, control ends
 * in AutoStartPermissionManager.openAutoStartSettings, so some settings screen is always
 * attempted.
 */
package com.renledor.student.ui.settings

import android.content.Context
import android.content.Intent
import com.renledor.restriction.permissions.AutoStartPermissionManager
import com.renledor.restriction.service.FocusForegroundService
import com.renledor.student.util.ManufacturerSettingsUtil
import com.renledor.student.util.ManufacturerSettingsUtil.ManufacturerIntent

internal class ManufacturerSettingsAction(
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        // This is set before the list is built, so the end time is recorded even when every launch
        // later fails.
        FocusForegroundService.setSetupBypassEndTime(System.currentTimeMillis() + 60_000L)
        // Branches are tested top to bottom and the first match wins, so a manufacturer string
        // containing two of the substrings gets only the earlier list. contains(..., false) is
        // case-sensitive: "samsung" matches the first branch, while "Samsung" matches it only if
        // getManufacturer() returns lowercase text.
        val list: List<ManufacturerIntent> =
            if (ManufacturerSettingsUtil.getManufacturer().contains("samsung", false)) {
                listOf(
            ManufacturerIntent(
                        name = "Samsung Device Care",
                        packageName = "com.samsung.android.lool",
                        className = "com.samsung.android.sm.ui.battery.BatteryActivity"
                    ), ManufacturerIntent(name = "Samsung Battery Settings", packageName = "com.samsung.android.sm_cn", className = "com.samsung.android.sm.ui.battery.BatteryActivity")
                )
            } else if (ManufacturerSettingsUtil.isMiui()) {
                // This branch tests isMiui() rather than the manufacturer string, and because it
                // comes second it is reached only after the first substring test fails.
                listOf(
            ManufacturerIntent(
                        name = "MIUI Autostart Manager",
                        packageName = "com.miui.securitycenter",
                        className = "com.miui.permcenter.autostart.AutoStartManagementActivity"
                    ), ManufacturerIntent(
                        name = "MIUI Power Keeper",
                        packageName = "com.miui.powerkeeper",
                        className = "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"
                    )
                )
            } else if (ManufacturerSettingsUtil.getManufacturer().contains("oppo", false)) {
                listOf(
            ManufacturerIntent(
                        name = "ColorOS Autostart",
                        packageName = "com.coloros.safecenter",
                        className = "com.coloros.privacypermissionsentry.PermissionTopActivity"
                    ), ManufacturerIntent(
                        name = "OPPO Security Center",
                        packageName = "com.oppo.safe",
                        className = "com.oppo.safe.permission.startup.StartupAppListActivity"
                    ), ManufacturerIntent(
                        name = "ColorOS Security",
                        packageName = "com.coloros.oppoguardelf",
                        className = "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity"
                    )
                )
            } else if (ManufacturerSettingsUtil.getManufacturer().contains("oneplus", false)) {
                listOf(ManufacturerIntent(name = "OnePlus Battery Optimization", packageName = "com.oneplus.security", className = "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"))
            } else if (ManufacturerSettingsUtil.getManufacturer().contains("huawei", false) ||
                ManufacturerSettingsUtil.getManufacturer().contains("honor", false)
            ) {
                listOf(
            ManufacturerIntent(
                        name = "Huawei Protected Apps",
                        packageName = "com.huawei.systemmanager",
                        className = "com.huawei.systemmanager.optimize.process.ProtectActivity"
                    ), ManufacturerIntent(
                        name = "Huawei App Launch",
                        packageName = "com.huawei.systemmanager",
                        className = "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"
                    )
                )
            } else if (ManufacturerSettingsUtil.getManufacturer().contains("vivo", false)) {
                listOf(
            ManufacturerIntent(
                        name = "Vivo Autostart Manager",
                        packageName = "com.vivo.permissionmanager",
                        className = "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
                    ), ManufacturerIntent(
                        name = "iQOO Security",
                        packageName = "com.iqoo.secure",
                        className = "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"
                    )
                )
            } else if (ManufacturerSettingsUtil.getManufacturer().contains("realme", false)) {
                // The first entry here repeats the target of the first entry in the three-entry
                // branch above.
                listOf(
            ManufacturerIntent(
                        name = "Realme Autostart",
                        packageName = "com.coloros.safecenter",
                        className = "com.coloros.privacypermissionsentry.PermissionTopActivity"
                    ), ManufacturerIntent(
                        name = "Realme Security",
                        packageName = "com.realme.security",
                        className = "com.coloros.safecenter.permission.startup.StartupAppListActivity"
                    )
                )
            } else {
                // Only one more manufacturer gets a list here: a single entry with a null
                // className and an action. Every other device gets an empty list, so the loop is
                // skipped and the generic handler runs at once.
                if (!ManufacturerSettingsUtil.getManufacturer().contains("motorola", false)) {
                    emptyList()
                } else listOf(ManufacturerIntent(name = "Motorola Battery Manager", packageName = "com.motorola.ccc.notification", className = null, action = "com.motorola.ccc.notification.BATTERY_SAVER"))
            }

        // Open the first vendor screen that starts; fall back to the generic handler if none does
        val iterator: Iterator<*> = list.iterator()
        while (iterator.hasNext()) {
            val item: ManufacturerIntent = iterator.next() as ManufacturerIntent
            try {
                // A non-null className means an explicit component. Otherwise the entry must carry
                // an action.
                val intent: Intent = if (item.className != null) {
                    Intent().apply {
                        setClassName(item.packageName, item.className)
                        // This assignment replaces all flags. NEW_TASK is needed because the
                        // context may not be an Activity, and starting an activity from a
                        // non-Activity context requires it.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                } else {
                    // An entry with neither a class nor an action is skipped without any launch
                    // attempt.
                    val action = item.action ?: continue
                    Intent(action).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                }
                context.startActivity(intent)
                // Returning here skips the remaining entries and the generic fallback.
                return
            } catch (e: Exception) {
                // Any exception, such as a missing activity or a security refusal, moves on to the
                // next entry.
                continue
            }
        }
        AutoStartPermissionManager.openAutoStartSettings(context)
    }
}
