package com.renledor.core.common.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PackageSafetyUtilsTest {

    @Test
    fun bankingAndUpiAppsAreNeverBlockable() {
        // curated entries without any keyword, and keyword hits in any casing
        listOf("com.sbi.lotusintouch", "com.myairtelapp", "in.org.npci.upiapp", "net.one97.PAYTM", "com.example.MyBankApp")
            .forEach { assertTrue(it, PackageSafetyUtils.isSensitivePackage(it)) }
    }

    @Test
    fun blankNameIsProtectedAndOrdinaryAppsAreNot() {
        assertTrue(PackageSafetyUtils.isSensitivePackage("  "))
        assertFalse(PackageSafetyUtils.isSensitivePackage("com.instagram.android"))
        assertFalse(PackageSafetyUtils.isSensitivePackage("com.supercell.clashofclans"))
    }
}
