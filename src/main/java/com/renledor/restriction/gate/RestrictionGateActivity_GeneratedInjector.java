/*
 * Entry point installed in Hilt's ActivityComponent. The generated component implements it, which
 * lets Hilt_RestrictionGateActivity cast its component to this type and inject the activity.
 */
package com.renledor.restriction.gate;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RestrictionGateActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RestrictionGateActivity_GeneratedInjector {
  void injectRestrictionGateActivity(RestrictionGateActivity restrictionGateActivity);
}
