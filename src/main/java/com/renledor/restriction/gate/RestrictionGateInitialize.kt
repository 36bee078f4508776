/*
 * Decides what the restriction gate screen shows when a blocked app opens, and writes the result
 * into the view model's state flow. The checks run in a fixed order and the first match wins:
 * missing permissions, then the two YouTube reasons, an active curfew, a live unlock session, and
 * finally a credit-based state chosen from the reason. Once the early paths are passed, six loads
 * (cost, balance, tier, rate and class) start together. They are awaited later, so they overlap
 * with the app and session lookups. Any failure other than cancellation replaces the result with a
 * fixed credit-gate fallback.
 */
package com.renledor.restriction.gate

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Initializes gate state for the given reason and package.
 * Handles PERMISSIONS_MISSING, YOUTUBE_SHORTS_BLOCKED and YOUTUBE_DISTRACTING_CHANNEL, an active curfew,
 * an active unlock session and the remaining credit-based gate reasons.
 */
suspend fun RestrictionGateViewModel.initializeGate(reason: String?, packageName: String) {
    // Any exception other than cancellation from the body or from a failed async load ends up
    // here and falls back to the credit gate with fixed defaults: cost 10, zero credits, rate 1,
    // no daily limit and cleared quiz answers.
    try {
        // coroutineScope waits for every child before it returns. An early return after the loads
        // are launched therefore still waits for all six to finish, and a failure in any of them
        // fails the whole scope.
        coroutineScope {
            // 1. HANDLE PERMISSIONS MISSING (Fast Path)
            if (reason == "PERMISSIONS_MISSING") {
                _state.update {
                    it.copy(
                        gateState = GateState.PERMISSIONS_MISSING,
                        appName   = "Permissions Disabled"
                    )
                }
                return@coroutineScope
            }

            // 2. YOUTUBE CHANNEL PATH
            if (reason == "YOUTUBE_SHORTS_BLOCKED" || reason == "YOUTUBE_DISTRACTING_CHANNEL") {
                // Each read falls back on its own, to 0 credits and a cost of 10. A settings error
                // on this path still shows the block with defaults and never reaches the outer
                // fallback.
                val credits = try { settingsManager.focusCredits.first().toInt() } catch (_: Exception) { 0 }
                val min = try { settingsManager.socialCreditCost.first().toInt() } catch (_: Exception) { 10 }
                _state.update {
                    it.copy(
                        gateState = GateState.YOUTUBE_DISTRACTING_BLOCK,
                        appName   = "YouTube",
                        creditsRequired = min,
                        creditsAvailable = credits,
                        isYouTubeShorts = reason == "YOUTUBE_SHORTS_BLOCKED"
                    )
                }
                return@coroutineScope
            }

            // 3. CHECK GLOBAL CURFEW (Absolute Block)
            val activeCurfew = curfewManager.getActiveCurfew()
            // A curfew blocks whatever the reason and whatever unlock session exists, because it
            // is checked before either.
            if (activeCurfew != null) {
                val minutesLeft = curfewManager.getMinutesUntilCurfewEnd(activeCurfew)
                val appEntity = dao.getRestrictedApp(packageName)
                // The stored name is used when it is present and non-empty. Otherwise the last
                // package segment is used, so "com.foo.bar" shows as "bar".
                val realAppName = appEntity?.appName?.takeIf { it.isNotEmpty() } ?: packageName.substringAfterLast(".")
                
                _state.update {
                    it.copy(
                        gateState        = GateState.CURFEW_BLOCK,
                        appName          = realAppName,
                        curfewTitle      = activeCurfew.title,
                        curfewEndTime    = activeCurfew.endTime,
                        curfewRemainingMinutes = minutesLeft,
                        isBedtimeCurfew  = activeCurfew.isBedtimeMode
                    )
                }
                return@coroutineScope
            }

            // 4. FETCH CORE DATA (Parallel)
            // Launch all 6 database/repository calls simultaneously
            val tierJob = async { fetchTier() }
            // All six loads start at this point. Only the tier is awaited before the session
            // check; the rest are awaited after it.
            val socialCostJob = async { loadSocialCost() }
            val gamingCostJob = async { loadGamingCost() }
            val balanceJob = async { loadCreditsAvailable() }
            val convRateJob = async { fetchConversionRate() }
            val classJob = async { fetchStudentClass() }

            // Await Tier & Update State
            val planName = tierJob.await()
            // An empty plan name is stored as "free".
            _state.update { it.copy(userTier = planName.ifEmpty { "free" }) }

            // 5. FETCH APP DETAILS (Fast DB Check)
            var appEntity = dao.getRestrictedApp(packageName)
            // When the package has no stored entry, the daily limit is 0 and the name falls back
            // to the last package segment.
            var dailyLimitMin = appEntity?.dailyLimitMinutes ?: 0
            val appName = try {
                appEntity?.appName?.takeIf { it.isNotEmpty() } ?: packageName.substringAfterLast(".")
            } catch (e: Exception) { packageName }

            // 6. CHECK EXISTING SESSION — an active session shows the time left instead of the credit gate.
            // Skipped for ACTIVE_STUDY_SCHEDULE, ACTIVE_EXAM_MODE and SUBSCRIPTION_EXPIRED.
            val nowTime = System.currentTimeMillis()
            // For these three reasons a live session is ignored and the block is shown anyway.
            val skipSession = reason == "ACTIVE_STUDY_SCHEDULE"
                    || reason == "ACTIVE_EXAM_MODE"
                    || reason == "SUBSCRIPTION_EXPIRED"
            if (!skipSession) {
                // Expired rows for this package are removed before the lookup, and both calls use
                // the same timestamp.
                dao.cleanExpiredSessionsForPackage(packageName, nowTime)
                val session = dao.getActiveUnlockSession(packageName, nowTime)
                // A paused session counts as active whenever it has time left, whatever its
                // expiry. A running session also needs its expiry to be after now.
                val isSessionActive = session != null && if (session.isPaused) session.remainingTimeMs > 0L else (session.expiryTime > nowTime && session.remainingTimeMs > 0L)
                if (session != null && isSessionActive) {
                    // A paused session resumes from now with its remaining time
                    if (session.isPaused) {
                        // Resuming moves the window so it starts now. For example, 300_000 ms left
                        // gives an expiry of now + 300_000, and the pause flag is cleared.
                        dao.insertUnlockSession(session.copy(
                            unlockTime = nowTime,
                            expiryTime = nowTime + session.remainingTimeMs,
                            isPaused = false
                        ))
                    }
                    // Rounds up to whole minutes. 61_000 ms gives (61_000 + 59_999) / 60_000 = 2,
                    // while exactly 60_000 ms gives 1.
                    val remainingMin = ((session.remainingTimeMs + 59_999) / 60_000).toInt()
                    _state.update {
                        it.copy(
                            appName = appName,
                            sessionMinutesGranted = remainingMin,
                            gateState = GateState.UNLOCKED
                        )
                    }
                    return@coroutineScope
                }
            }

            // 7. DETERMINE STATE
            val socialCost = socialCostJob.await()
            val gamingCost = gamingCostJob.await()
            val credits = balanceJob.await()
            val convRate = convRateJob.await()
            val studentClass = classJob.await()

            // Category "Game" uses the gaming cost. Every other category, and an app with no
            // stored entry, uses the social cost.
            val useCost = if (appEntity?.category == "Game") gamingCost else if (appEntity?.category == "Social") socialCost else socialCost

            // A null or unrecognised reason ends up on EARN_CREDITS, the same as
            // CHALLENGE_REQUIRED.
            val initialGateState = when (reason) {
                "DAILY_LIMIT_REACHED" -> GateState.DAILY_LIMIT_EXCEEDED
                "ACTIVE_STUDY_SCHEDULE" -> GateState.STUDY_HOURS_BLOCK
                "ACTIVE_EXAM_MODE" -> GateState.STUDY_HOURS_BLOCK
                "SUBSCRIPTION_EXPIRED" -> GateState.SUBSCRIPTION_EXPIRED
                "CHALLENGE_REQUIRED" -> GateState.EARN_CREDITS
                else -> GateState.EARN_CREDITS
            }

            // 8. QUIZ FETCH
            if (initialGateState == GateState.CHOOSE_CHAPTER) {
                val sClassInt = studentClass?.toIntOrNull()
                val quizId = quizRepository.getRandomPdfFile(sClassInt)
                if (quizId != null) {
                    // Only the first three questions of the chosen file are kept.
                    val questions = quizRepository.getQuestionsFromFile(quizId).toList().take(3)
                    val qTitle = quizRepository.getChapterMetadata(quizId)
                    _state.value = _state.value.copy(
                        appName          = appName,
                        creditsRequired  = useCost,
                        creditsAvailable = credits,
                        conversionRate   = convRate,
                        dailyLimitMinutes = dailyLimitMin,
                        gateState        = GateState.QUIZ_CHALLENGE,
                        questions        = questions,
                        chapterName      = qTitle
                    )
                    return@coroutineScope
                }
                _state.value = _state.value.copy(
                    appName          = appName,
                    creditsRequired  = useCost,
                    creditsAvailable = credits,
                    conversionRate   = convRate,
                    dailyLimitMinutes = dailyLimitMin,
                    gateState        = GateState.EARN_CREDITS
                )
                return@coroutineScope
            }

            // 9. UPDATE UI
            _state.value = _state.value.copy(
                appName          = appName,
                creditsRequired  = useCost,
                creditsAvailable = credits,
                conversionRate   = convRate,
                dailyLimitMinutes = dailyLimitMin,
                gateState        = initialGateState
            )
        }
    } catch (e: CancellationException) {
        // CancellationException is itself an Exception, so this catch must come before the general
        // one. Rethrowing it keeps a cancelled caller from being turned into the fallback state.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        // Fields not listed here, such as curfew or session values, keep whatever the state
        // already held.
        _state.value = _state.value.copy(
            gateState = GateState.EARN_CREDITS,
            appName = packageName,
            creditsRequired = 10,
            creditsAvailable = 0,
            conversionRate = 1,
            dailyLimitMinutes = 0,
            questions = emptyList()
        )
    }
}
