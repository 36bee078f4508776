package com.renledor.student.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode

/**
 * Column content: intro text, a code field that is uppercased and capped at 20 characters, and a
 * result banner shown only while resultMessage is non-null.
 */
internal class InviteCodeFields(
    private val codeText: MutableState<String>,
    private val resultMessage: MutableState<String?>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The same 16 goes to the column arrangement and to the field shape, so changing it
            // affects both.
            val spacing = 16f
            val arrangement = Arrangement.h(spacing)
            // Column layout, spelled out as explicit composer calls
            composer.startReplaceableGroup(-483455358)
            val baseModifier = Modifier
            val measurePolicy = ColumnKt.a(arrangement, Alignment.Companion.m, composer)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            val materializer = LayoutKt.modifierMaterializerOf(baseModifier)
            // Fails before any node is created if the composer's applier is not an Applier.
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A node is created only while inserting. On recomposition the existing node is reused
            // and only its properties are set again.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.b(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.b(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written to the node only on insert or when it differs from the
            // stored value. This avoids a redundant apply on every pass.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            materializer.invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)

            val bodyStyle = MaterialTheme.b(composer).k
            TextKt.b(
                "Enter your invite or promo code to unlock premium features or extend your trial.",
                null,
                MaterialTheme.a(composer).s,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                bodyStyle,
                composer,
                6,
                0,
                65530
            )
            val codeState = codeText
            // Reading the value here means edits to codeText recompose this content.
            val code = codeState.value
            val fieldShape = RoundedCornerShapeKt.b(spacing)
            val options = KeyboardOptions(1, false, 0, 0, 30)
            val fieldModifier = SizeKt.f(baseModifier, 1.0f)
            composer.startReplaceableGroup(-1020525812)
            var onValueChange = composer.rememberedValue()
            if (onValueChange === Composer.Empty) {
                // Each edit is uppercased, then cut to 20 characters. Pasting
                // "abcdefghijklmnopqrstuvwxyz" keeps "ABCDEFGHIJKLMNOPQRST". The cap applies after
                // uppercasing, which can lengthen text, as "ß" becomes "SS".
                onValueChange = { input: String ->
                    codeState.value = input.uppercase().take(20)
                }
                composer.updateRememberedValue(onValueChange)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            OutlinedTextFieldKt.b(
                code,
                onValueChange as (String) -> Unit,
                fieldModifier,
                false,
                false,
                null,
                `ComposableSingletons$StudentSettingsScreenKt`.`lambda-7`,
                `ComposableSingletons$StudentSettingsScreenKt`.`lambda-8`,
                `ComposableSingletons$StudentSettingsScreenKt`.`lambda-9`,
                null,
                null,
                null,
                null,
                false,
                null,
                options,
                null,
                true,
                0,
                0,
                null,
                fieldShape,
                null,
                composer,
                114819504,
                12779520,
                0,
                6127160
            )
            val message = resultMessage.value
            // The group stays in place whether or not the banner is present, keeping the slot
            // layout consistent.
            composer.startReplaceableGroup(-1706731332)
            if (message != null) {
                SurfaceKt.a(
                    null,
                    RoundedCornerShapeKt.b(12f),
                    if (message.contains("✅", false)) {
                        Color.b(ColorKt.c(4283215696L), 0.2f)
                    } else {
                        Color.b(ColorKt.c(4294198070L), 0.2f)
                    },
                    0L,
                    0.0f,
                    0.0f,
                    null,
                    ComposableLambdaKt.b(composer, 316824477, { messageComposer: Composer, messageChanged: Int ->
                        if ((messageChanged and 0xb) == 2 && messageComposer.skipping) {
                            messageComposer.skipToGroupEnd()
                        } else {
                            val textModifier = PaddingKt.f(Modifier, 12f)
                            val messageStyle = MaterialTheme.b(messageComposer).k
                            // This must stay the same test as the background check above, or text
                            // and surface colors will disagree.
                            val textColor = ColorKt.c(if (message.contains("✅", false)) 4283215696L else 4294198070L)
                            TextKt.b(
                                message,
                                textModifier,
                                textColor,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                messageStyle,
                                messageComposer,
                                48,
                                0,
                                65528
                            )
                        }
                    }),
                    composer,
                    12582912,
                    121
                )
            }
            // The remaining ends close the banner group, the content group, the node, and the two
            // groups opened before the column. Each must match its start above.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
