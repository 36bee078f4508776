/*
 * Reads six settings flows as Compose state and lays them over a default `FamilyAgreement`. The
 * merged agreement is then drawn as title/detail rows. Fields with no setting behind them, such as
 * break windows, sleep curfew and reward minutes, always come from the `FamilyAgreement()`
 * defaults. "I Agree" stores the acceptance in a coroutine and calls `onConfirm` only after that,
 * and it stays disabled once the stored flag reads true.
 */
package com.renledor.student.ui.agreement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renledor.core.common.domain.models.FamilyAgreement
import com.renledor.core.common.domain.models.StudyScheduleBlock
import com.renledor.database.manager.SettingsManager
import kotlinx.coroutines.launch

/**
 * The family rules as the parent set them (entertainment limit, study hours, reward costs), for
 * the student to accept. [onConfirm] runs once the acceptance is stored; "Request Change" and
 * back call [onDismiss].
 */
@Composable
fun FamilyAgreementScreen(
    managerInstance: SettingsManager,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // This scope belongs to the composition, so a launched save is cancelled if the screen leaves
    // composition before it finishes.
    val scope = rememberCoroutineScope()
    // Until the flow first emits, this reads false, so "I Agree" starts enabled.
    val accepted by managerInstance.isFamilyAgreementAccepted.collectAsState(initial = false)
    // Each initial value below is what the screen shows before its flow emits: 90 minutes,
    // 09:00–20:00, 10 credits for social and 30 for gaming.
    val entertainmentMax by managerInstance.dailyEntertainmentMaxMins.collectAsState(initial = 90)
    val studyStart by managerInstance.studyHourStart.collectAsState(initial = "09:00")
    val studyEnd by managerInstance.studyHourEnd.collectAsState(initial = "20:00")
    val socialCost by managerInstance.socialCreditCost.collectAsState(initial = 10)
    val gamingCost by managerInstance.gamingCreditCost.collectAsState(initial = 30)
    // The defaults are rebuilt on each recomposition and supply every field that the `copy` below
    // does not replace.
    val defaults = FamilyAgreement()
    // Any default study blocks are replaced by a single "Study Hours" block made from the two
    // stored times.
    val agreement = defaults.copy(
        dailyEntertainmentMaxMinutes = entertainmentMax,
        studySchedules = listOf(StudyScheduleBlock(studyStart, studyEnd, "Study Hours")),
        eligibleRewardCategories = defaults.eligibleRewardCategories.map {
            // Only the categories named exactly "Social" and "Gaming" take the stored costs. For
            // example, a stored social cost of 15 turns the Social entry into 15 credits per
            // block, and every other category keeps its default cost.
            when (it.category) {
                "Social" -> it.copy(creditsRequiredPerBlock = socialCost)
                "Gaming" -> it.copy(creditsRequiredPerBlock = gamingCost)
                else -> it
            }
        },
        studentAccepted = accepted
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Back does the same thing as "Request Change": both only call `onDismiss`.
            IconButton(onClick = onDismiss, content = backIcon)
            agreementTitle()
        }
        partnershipHeader()

        // Rules are listed in a fixed order: entertainment, study blocks, breaks, curfew, then
        // reward categories.
        AgreementRule("Entertainment", "Up to ${agreement.dailyEntertainmentMaxMinutes} min a day")
        agreement.studySchedules.forEach { AgreementRule(it.label, "${it.startTime} – ${it.endTime}") }
        agreement.breakWindows.forEach { AgreementRule(it.label, "${it.startTime} – ${it.endTime}") }
        AgreementRule("Sleep Curfew", "${agreement.sleepCurfewStart} – ${agreement.sleepCurfewEnd}")
        agreement.eligibleRewardCategories.forEach {
            // For example, a Gaming category with the stored cost of 30 reads "Gaming Break" next
            // to "… min for 30 credits".
            AgreementRule("${it.category} Break", "${it.maxMinutesPerRedeem} min for ${it.creditsRequiredPerBlock} credits")
        }

        // This flag follows the stored setting, so the banner appears as soon as the save above
        // emits true.
        if (agreement.studentAccepted) {
            Text("✅ You have accepted this agreement.", color = Color(0xFF10B981), fontWeight = FontWeight.SemiBold)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedButton(onClick = onDismiss, modifier = Modifier.weight(1f), content = requestChangeLabel)
            Button(
                onClick = {
                    scope.launch {
                        // The save finishes before `onConfirm` runs. If it throws, `onConfirm` is
                        // never reached.
                        managerInstance.setFamilyAgreementAccepted()
                        onConfirm()
                    }
                },
                modifier = Modifier.weight(1f),
                enabled = !agreement.studentAccepted,
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF10B981))
            ) { Text("I Agree", fontWeight = FontWeight.Bold) }
        }
    }
}

/**
 * Lays out one rule row: the title takes all leftover width through `weight(1f)`, which pushes the
 * detail to the right edge at its natural width.
 */
@Composable
private fun AgreementRule(title: String, detail: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, modifier = Modifier.weight(1f), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
        Text(detail, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
}
