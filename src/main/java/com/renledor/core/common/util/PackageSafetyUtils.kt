/*
 * Decides whether an Android package name is protected by testing it against seven private
 * exact-match sets and then a list of lowercase substrings. All control runs through
 * isSensitivePackage. A blank name counts as protected. Otherwise the name is looked up in each
 * category set, and only when none holds it is its lowercased form scanned for keywords. The sets
 * and the keyword list are read-only values built once when the object is first used, so calls
 * share no mutable state and need no particular order. The category that matches is never
 * reported; any hit simply yields true.
 */
package com.renledor.core.common.util

/**
 * Package safety rules: curated lists of protected packages plus keyword substrings.
 */
object PackageSafetyUtils {

    // ── CATEGORY 1: OS CORE ──────────────────────────────────────────────
    private val systemPackages = setOf(
        // AOSP baseline
        "com.android.settings",
        "com.google.android.settings.intelligence",

        // Package installer / permission controller
        "com.android.packageinstaller",
        "com.google.android.packageinstaller",
        "com.android.permissioncontroller",
        "com.google.android.permissioncontroller",

        // Input methods
        "com.google.android.inputmethod.latin",   // Gboard
        "com.swiftkey.swiftkeyapp",
        "com.microsoft.swiftkey",                  // SwiftKey (alternate package)
        "com.samsung.android.honeyboard",          // Samsung keyboard

        // Google Play infrastructure
        "com.android.vending",
        "com.google.android.gms",

        // Launchers
        "com.android.launcher",
        "com.android.launcher2",
        "com.android.launcher3",
        "com.google.android.apps.nexuslauncher",
        "com.miui.home",                          // MIUI / Xiaomi / Redmi / Poco
        "com.samsung.android.app.launcher",
        "com.oneplus.launcher",
        "com.huawei.android.launcher",
        "com.sec.android.app.launcher",
        "com.vivo.launcher",
        "com.oppo.launcher",
        "com.realme.launcher",
        "com.coloros.launcher",                   // OPPO ColorOS
        "com.iqoo.launcher",                      // Vivo iQOO
        "com.bbk.launcher2",                      // Vivo legacy
        "com.hihonor.launcher",                   // Honor
        "com.nothing.launcher",
        "com.tcl.launcher",
        "com.motorola.launcher",
        "com.motorola.launcher3",
        "com.transsion.launcher",
        "com.miui.miwallpaper",                   // MIUI wallpaper component

        // MIUI security center
        "com.miui.securitycenter",

        // Dialer / Emergency
        "com.android.phone",
        "com.google.android.dialer",
        "com.samsung.android.dialer",
        "com.android.emergency",
        "com.google.android.apps.messaging",      // Messages
        "com.android.mms",
        "com.samsung.android.messaging",

        // Contacts
        "com.android.contacts",
        "com.google.android.contacts",
        "com.samsung.android.app.contacts",
        "com.android.server.telecom",
        "com.android.incallui",

        // Clock
        "com.google.android.deskclock",
        "com.android.deskclock",
        "com.sec.android.app.clockpackage",

        // Calculator
        "com.google.android.calculator",
        "com.android.calculator2",
        "com.sec.android.app.popupcalculator",
    )

    // ── CATEGORY 2: GOVERNMENT / IDENTITY ───────────────────────────────
    private val governmentPackages = setOf(
        "com.digilocker.android",                 // DigiLocker
        "in.gov.umang.negd.g2c",                 // UMANG
        "in.net.uidai.mAadhaarPlus",             // mAadhaar
        "com.nic.mparivahan",                    // mParivahan
        "com.parivahan.mparivahan",              // mParivahan alternate
        "gov.in.passportseva",                   // Passport Seva
        "nic.goi.aarogyasetu",                   // Aarogya Setu
        "in.gov.epfindia",                       // EPFO
        "in.gov.incometax.e_filing",             // Income Tax e-filing
    )

    // ── CATEGORY 3: AUTHENTICATORS ───────────────────────────────────────
    private val authenticatorPackages = setOf(
        "com.google.android.apps.authenticator2", // Google Authenticator
        "com.azure.authenticator",               // Microsoft Authenticator
        "com.twofasapp",                         // 2FAS
        "com.authy.authy",                       // Authy
        "com.duosecurity.duomobile",             // Duo Mobile
        "com.bitwarden.authenticator",           // Bitwarden Authenticator
        "com.lastpass.authenticator",            // LastPass Authenticator
        "com.beemdevelopment.aegis",             // Aegis
        "com.yubico.yubioath",                   // Yubico Authenticator
        "org.fedorahosted.freeotp",              // FreeOTP
    )

    // ── CATEGORY 4: PASSWORD MANAGERS ────────────────────────────────────
    private val passwordManagerPackages = setOf(
        "com.x8bit.bitwarden",                   // Bitwarden
        "com.agilebits.onepassword",             // 1Password
        "com.dashlane",                          // Dashlane
        "com.keepersecurity.passwordmanager",    // Keeper
        "me.proton.pass",                        // Proton Pass
        "com.nordpass.android",                  // NordPass
        "com.lastpass.lpandroid",                // LastPass
        "io.enpass.app",                         // Enpass
        "com.kunzisoft.keepass.free",            // KeePass DX
        "com.siber.roboform",                    // RoboForm
    )

    // ── CATEGORY 5: MDM & ENTERPRISE ─────────────────────────────────────
    private val mdmAgentPackages = setOf(
        "com.microsoft.windowsintune.companyportal", // Intune Company Portal
        "com.google.android.apps.enterprise.dmagent", // Google Device Management
        "com.airwatch.androidagent",             // AirWatch
        "com.mobileiron",                        // MobileIron
        "com.samsung.ucs.agent.boot",
        "com.sec.knox.kccagent",
        "com.cisco.anyconnect.vpn.android.avf",  // Cisco AnyConnect
        "com.paloaltonetworks.globalprotect",    // GlobalProtect VPN
        "com.pulsesecure.pulsesecure",           // Pulse Secure
        "com.fortinet.forticlient",              // FortiClient
    )

    // ── CATEGORY 6: FINANCE & BANKING ────────────────────────────────────
    private val financePackages = setOf(
        // UPI / payment apps
        "com.google.android.apps.nbu.paisa.user",
        "com.phonepe.app",
        "net.one97.paytm",
        "in.org.npci.upiapp",
        "com.dreamplug.androidapp",
        "com.mobikwik_new",
        "com.freecharge.android",
        "in.amazon.mShop.android.shopping",

        // International payment apps
        "com.paypal.android.p2pmobile",
        "com.revolut.revolut",
        "com.squareup.cash",
        "com.venmo",

        // Business / merchant apps
        "com.paytm.business",
        "com.phonepe.app.business",
        "com.bharatpe.app",
        "com.vaaman.khatabook",
        "in.okcredit.merchant",

        // India: banks
        "com.sbi.lotusintouch",
        "com.sbi.SBIFreedomPlus",
        "com.snapwork.hdfc",
        "com.hdfcbank.payzapp",
        "com.csam.icici.bank.imobile",
        "com.axis.mobile",
        "com.msf.kbank.mobile",
        "com.bankofbaroda.mconnect",
        "com.pnb.pnbone",
        "com.canarabank.mobility",
        "com.infrasofttech.uboi",
        "com.infrasoft.indianbankmb",
        "com.idfcfirstbank.optimus",
        "com.indusind.indusmobile",
        "com.fedmobile",
        "com.rblbank.mobank",
        "com.yesbank",
        "com.fldg.bandhan",
        "com.au.aubank",
        "com.equitasbank.mobilebanking",
        "com.sc.mobile.in",
        "com.citibank.mobile.in",
        "com.hsbc.hsbcholder",
        "in.co.dbs",
        "com.lcode.uco",
        "com.infrasofttech.centralbank",
        "com.overseas.mobanking",
        "com.psb.mobile",
        "com.sib.mpay",
        "com.kvb.mbanking",
        "com.karnataka.kblmobileplus",
        "com.fss.cub",
        "com.saraswatbank.mobile",
        "com.cosmos.mobile",
        "com.tjsb.mobile",

        // India: payments banks
        "com.infrasofttech.ippbconsumer",
        "com.myairtelapp",

        // India: NBFCs, neobanks, credit
        "com.jio.finance",
        "org.altruist.BajajFinserv",
        "com.tatadigital.tcp",
        "com.epifi.gro",
        "money.jupiter",
        "com.niyo.multicurrency",
        "com.niyo.equitas",
        "org.slicepay",
        "cards.uni.android",
        "com.payu.lazypay",
        "com.oneinsite.simpl",
        "com.postpe.app",

        // UK / US banks
        "uk.co.hsbc.hsbcukmobilebanking",
        "com.barclays.android.barclaysmobilebanking",
        "com.wf.wellsfargomobile",
        "com.chase.sig.android",
        "com.infonow.bofa",
        "com.konylabs.capitalone",
        "com.discoverfinancial.mobile",

        // International transfers
        "com.transferwise.android",
        "com.westernunion.android.mtapp",
        "com.remitly.androidapp",
        "com.moneygram.mobile",

        // Investing / trading
        "com.zerodha.kite3",
        "com.nextbillion.groww",
        "com.msf.angelmobile",
        "in.upstox.app",
        "com.dhan.live",
        "com.navi.finance",
        "com.naviapp",
        "com.kuvera.app",
        "com.etmoney.android",
        "com.robinhood.android",
        "com.webull.android",
        "com.fidelity.android",
        "com.schwab.mobile",
        "com.vanguard",
        "com.ibkr.mobile",

        // Crypto
        "com.binance.dev",
        "com.coindcx",
        "com.coinswitch.kuber",
        "com.wazirx",
        "com.kubi.kucoin",
    )

    // ── CATEGORY 7: HEALTH / EMERGENCY ───────────────────────────────────
    private val healthPackages = setOf(
        "com.practo.fabric",                     // Practo
        "com.aranoah.healthkart.plus",
        "com.apollo.patientapp",
        "com.pharmeasy.arogya",                  // PharmEasy
        "com.NetmedsMarketplace.Netmeds",        // Netmeds
        "com.medibuddy",                         // Medibuddy
        "com.cube.arc.fa",
    )

    // ── KEYWORD SUBSTRINGS ────────────────────────────────────────────────
    // Any package whose lowercased name CONTAINS (not equals) one of these is hard-protected.
    private val protectedKeywords: List<String> = listOf(
        // Government / Identity
        "gov.in", "nic.in", "in.gov", "in.nic", "uidai", "digilocker", "mparivahan", "passportseva",

        // Authenticators & Vaults
        "authenticator", "auth2", ".2fa", "passkey", "yubico",
        "duomobile", "freeotp", "aegis", "bitwarden", "onepassword",
        "dashlane", "keepass", "nordpass", "lastpass", "enpass",
        "roboform", "proton.pass",

        // MDM / Enterprise
        "intune", "companyportal", "airwatch", "mobileiron",
        "globalprotect", "anyconnect", "forticlient", "knox",

        // Finance & UPI
        "bank", "upi", ".pay", "payment", "finance", "wallet",
        "money", "fintech", "securities", "demat", "broker",
        "crypto", "trading", "invest", "mutualfund",

        // Known UPI / Fintech substrings
        "paytm", "phonepe", "gpay", "bhim", "cred",
        "zerodha", "groww", "upstox", "binance", "coindcx",
        "kucoin", "wazirx", "paypal", "revolut",

        // Health / Emergency
        "emergency", "ambulance", "hospital", "pharmacy",
        "practo", "pharmeasy", "medibuddy", "1mg",
    )

    /**
     * Returns true if [pkg] is protected.
     *
     * Checks in order:
     *   1. Blank guard
     *   2. Exact match against curated category sets
     *   3. Keyword substring scan (case-insensitive)
     */
    fun isSensitivePackage(pkg: String): Boolean {
        // Input that is empty or only whitespace, such as "" or "   ", returns true before any
        // lookup, so a missing name is treated as protected rather than allowed.
        if (pkg.isBlank()) return true

        // 1. Exact-match curated sets
        if (pkg in systemPackages)
            // Set lookups are exact and case-sensitive. "com.android.settings" returns true here,
            // but "COM.ANDROID.SETTINGS" misses every set. Its lowercased form holds none of the
            // keywords, so it returns false.
            return true
        // The checks run one after another and stop at the first hit. Reordering them changes only
        // how many lookups run, never the result, because every branch returns true.
        if (pkg in governmentPackages)
            return true
        // Some names are covered only by these sets because they contain no keyword. For example,
        // "com.twofasapp" does not contain ".2fa", whose leading dot is required, so it is
        // protected only by this exact match.
        if (pkg in authenticatorPackages)
            return true
        // Most password-manager entries also hit a keyword, such as "com.x8bit.bitwarden" through
        // "bitwarden". "com.keepersecurity.passwordmanager" matches no keyword, so removing it
        // here would make it unprotected.
        if (pkg in passwordManagerPackages)
            return true
        // "com.samsung.ucs.agent.boot" has no keyword match and relies on this set.
        // "com.sec.knox.kccagent" would still be caught by "knox" without it.
        if (pkg in mdmAgentPackages)
            return true
        // Many bank and payment entries, such as "com.sbi.lotusintouch", "com.venmo" and
        // "com.axis.mobile", contain no keyword and are protected only here. Others, like
        // "com.yesbank", would also pass through "bank".
        if (pkg in financePackages)
            return true
        // "com.aranoah.healthkart.plus" contains none of the health keywords, since "health"
        // itself is not listed, so only this set protects it.
        if (pkg in healthPackages)
            return true

        // 2. Keyword substring scan
        val lower = pkg.lowercase()
        // Every keyword is lowercase, so lowering the input makes the scan case-insensitive. A
        // keyword may match at any position. "com.Example.MyBankApp" becomes
        // "com.example.mybankapp", which contains "bank" and returns true.
        // "com.example.incredible" contains "cred" and also returns true. any stops at the first
        // matching keyword and returns false only when none is found, so the list order affects
        // cost, not the result.
        return protectedKeywords.any { lower.contains(it) }
    }
}
