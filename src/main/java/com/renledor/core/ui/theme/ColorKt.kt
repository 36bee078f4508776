/*
 * Declares the app's colour palette as ARGB constants, where a top byte of 0xFF makes a colour
 * fully opaque, and builds the dark and light Material 3 schemes from them. Public values are
 * referenced by name elsewhere, while private ones are reachable only through the two schemes.
 * Several names share one value, such as skyBlue and skyGlow or cloud and mist, so changing one
 * leaves its twin as it was.
 */
@file:JvmName("ColorKt")

package com.renledor.core.ui.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

val oceanBlue = Color(0xFF0284C7)
val skyBlue = Color(0xFF38BDF8)
private val royalBlue = Color(0xFF1D4ED8)
val midnight = Color(0xFF0F172A)
val green = Color(0xFF00E5FF) // Neon cyan
private val amber = Color(0xFFF59E0B)
private val obsidian = Color(0xFF0A0F1D)
/**
 * Same value as obsidian; the dark scheme reads this one and the light scheme reads obsidian, so
 * each can be changed separately.
 */
private val obsidianAlt = Color(0xFF0A0F1D)
val cloud = Color(0xFFF1F5F9)
val white = Color(0xFFFFFFFF)
private val silver = Color(0xFFE2E8F0)
val ink = Color(0xFF0F172A)
val navy = Color(0xFF1E3A8A)
private val steel = Color(0xFF475569)
val iceBlue = Color(0xFFE0F2FE)
val deepSky = Color(0xFF0369A1)
val abyss = Color(0xFF080D1A)
val darkNavy = Color(0xFF111A2E)
private val darkSlate = Color(0xFF17233B)
private val deepNavy = Color(0xFF0D1527)
val pureWhite = Color(0xFFFFFFFF)
val mist = Color(0xFFF1F5F9)
private val periwinkle = Color(0xFF93C5FD)
val slate = Color(0xFF1E293B)
val skyGlow = Color(0xFF38BDF8)
private val silverAlt = Color(0xFFE2E8F0)
private val ash = Color(0xFFCBD5E1)
private val onyx = Color(0xFF090E1B)
private val slateAlt = Color(0xFF1E293B)
private val emerald = Color(0xFF10B981)
private val amberAlt = Color(0xFFF59E0B)
val coral = Color(0xFFF87171)

// Translucent tints
private val white95 = Color(0xF2FFFFFF)
/**
 * The alpha byte 0xEB is 235, and 235/255 is about 0.92, laid over the same RGB as darkNavy; the
 * other tints follow the same rule, with 0x4D being 77, or about 30%.
 */
private val darkNavy92 = Color(0xEB111A2E)
private val ashHalf = Color(0x80CBD5E1)
private val skyBlue30 = Color(0x4D38BDF8)

// Colours the screens and components name directly
val error = Color(0xFFEF4444)
/**
 * Same value as error; neither of them feeds the schemes, whose error role uses coral.
 */
val ErrorColor = Color(0xFFEF4444)
val rose = Color(0xFFF43F5E)
val PrinterBlack = Color(0xFF0A0A0B)
val PrinterSteelLight = Color(0xFF5B6470)
val PrinterSteelSurface = Color(0xFF3A414B)
val PrinterSteelDeep = Color(0xFF1C2027)
val SkeuoLine = Color(0xFF94A3B8)
val CorridorAmber400 = Color(0xFFFBBF24)
val CorridorAmber600 = Color(0xFFD97706)
val CorridorSlate400 = Color(0xFF94A3B8)

// Colour schemes RenleDorTheme draws with
internal val darkColors = darkColorScheme(
    primary = skyGlow,
    onPrimary = onyx,
    primaryContainer = deepNavy,
    onPrimaryContainer = periwinkle,
    secondary = green,
    onSecondary = obsidianAlt,
    tertiary = emerald,
    onTertiary = obsidianAlt,
    background = abyss,
    onBackground = mist,
    surface = darkNavy,
    onSurface = pureWhite,
    surfaceVariant = darkSlate,
    onSurfaceVariant = ash,
    outline = slateAlt,
    error = coral
)

internal val lightColors = lightColorScheme(
    primary = oceanBlue,
    onPrimary = white,
    primaryContainer = iceBlue,
    onPrimaryContainer = deepSky,
    secondary = royalBlue,
    onSecondary = white,
    tertiary = amber,
    onTertiary = obsidian,
    background = cloud,
    onBackground = ink,
    surface = white,
    onSurface = midnight,
    surfaceVariant = silver,
    onSurfaceVariant = steel,
    outline = silverAlt,
    error = coral
)
