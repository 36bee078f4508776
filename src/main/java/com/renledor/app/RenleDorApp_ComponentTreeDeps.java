/*
 * Marker class carrying ComponentTreeDeps for Hilt's component tree; it has no members.
 */
package com.renledor.app;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
public final class RenleDorApp_ComponentTreeDeps {}
