package com.renledor.auth.ui.login

/**
 * Cached lambda for the continue button's label
 */
internal val continueButtonLambda = ContinueButtonLambda()

/**
 * Cached lambda for the welcome title in the login screen
 */
internal val welcomeTitleLambda = WelcomeTitleLambda()

/**
 * Cached lambda for the free tier notice in the login screen
 */
internal val freeTierNoticeLambda = FreeTierNoticeLambda()

/**
 * Cached lambda for the security cloud title in the login screen
 */
internal val securityCloudTitleLambda = SecurityCloudTitleLambda()

/**
 * Cached lambda for the email icon in the login screen
 */
internal val emailIconLambda = EmailIconLambda()

/**
 * Cached lambda for the password icon in the login screen
 */
internal val passwordIconLambda = PasswordIconLambda()
