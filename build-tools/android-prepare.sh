#!/usr/bin/env bash
# Maven calls this once, in generate-sources (exec-maven-plugin), after maven-dependency-plugin
# copied the resolved AARs to target/aar/main (compile scope) and target/aar/test (test-only).
# Needs: bash, unzip, JDK (java, javap), Debian packages aapt + android-framework-res.
# It does what Maven cannot do by itself:
#   1. puts every AAR's classes.jar (and libs/*.jar) into target/classes resp. target/test-classes,
#      the only class-path entries that kotlin-maven-plugin, javac and surefire all share;
#   2. merges the manifests (build-tools/ManifestMerge.java, JDK source launcher) and runs Debian's
#      aapt (v1) over app + AAR resources: R.java for the app package and for every AAR package (one
#      id space, like an app build), and the binary resource APK that Robolectric loads;
#   3. writes com/android/tools/test_config.properties for Robolectric's binary-resource mode.
# Usage: android-prepare.sh <basedir> <build-dir> <app-package> <android-all jar> <minSdk> <targetSdk>
set -euo pipefail
BASE=$1; OUT=$2; PKG=$3; ANDROID_ALL=$4; MIN_SDK=$5; TARGET_SDK=$6
HERE=$(cd "$(dirname "$0")" && pwd)
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

WORK=$OUT/aar-unpacked
GEN=$OUT/generated-sources/aapt
APK=$OUT/android/resources.ap_
rm -rf "$WORK" "$GEN" "$OUT/android"
mkdir -p "$WORK" "$GEN" "$OUT/android" "$OUT/classes" "$OUT/test-classes/com/android/tools"

RES_ARGS=(); PKGS=(); MANIFESTS=()
for scope in main test; do
  classes_dir=$OUT/classes; [ $scope = test ] && classes_dir=$OUT/test-classes
  for aar in "$OUT/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=$WORK/$(basename "$aar" .aar)
    mkdir -p "$d"
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'assets/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' -d "$classes_dir" 2>/dev/null
    done
    MANIFESTS+=("$d/AndroidManifest.xml")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p")
    if [ -d "$d/res" ]; then
      # aapt v1 does not know the <id name=".."/> shorthand that newer AARs use
      find "$d/res" -path '*/values*' -name '*.xml' -exec \
        sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      RES_ARGS+=(-S "$d/res")
    fi
  done
done

# Merged manifest (app + every AAR): aapt compiles it into the APK, Robolectric reads the text file
MERGED=$OUT/android/AndroidManifest.xml
"${JAVA_HOME:+$JAVA_HOME/bin/}java" "$HERE/ManifestMerge.java" \
  "$BASE/src/main/AndroidManifest.xml" "$MERGED" "$PKG" "$MIN_SDK" "$TARGET_SDK" "${MANIFESTS[@]}"

APP_RES=(); [ -d "$BASE/src/main/res" ] && APP_RES=(-S "$BASE/src/main/res")

# aapt v1 only knows the framework attrs of Debian's framework-res (API 29); AAR resources use newer
# ones (androidx.core: android:lStar), and so may the app's res and manifest. Put those, with their real
# ids taken from android-all's android.R$attr, into a tiny "android" package (aapt -x gives it package
# id 0x01) that is passed as a second -I.
KNOWN=$(aapt dump resources "$FRAMEWORK" | sed -n 's#.*spec resource 0x[0-9a-f]* android:attr/\([A-Za-z0-9_]*\).*#\1#p' | sort -u)
USED=$( { printf '%s\n' "${APP_RES[@]}" "${RES_ARGS[@]}" | grep -v '^-S$' \
            | xargs -r grep -rhoE '(attr|item) name="android:[A-Za-z0-9_]+"' || true
          grep -oE 'android:[A-Za-z0-9_]+=' "$MERGED" || true; } \
        | sed -E 's/.*android:([A-Za-z0-9_]+).*/\1/' | sort -u)
MISSING=$(comm -23 <(echo "$USED") <(echo "$KNOWN") | grep . || true)
SHIM_DIR=$OUT/android/framework-shim
mkdir -p "$SHIM_DIR/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$SHIM_DIR/AndroidManifest.xml"
{
  echo '<resources>'
  if [ -n "$MISSING" ]; then
    IDS=$("${JAVA_HOME:+$JAVA_HOME/bin/}javap" -constants -classpath "$ANDROID_ALL" 'android.R$attr')
    for a in $MISSING; do
      id=$(echo "$IDS" | sed -n "s/.* int $a = \([0-9]*\);/\1/p")
      [ -n "$id" ] || { echo "android:$a is neither in $FRAMEWORK nor in $ANDROID_ALL" >&2; exit 1; }
      printf '  <attr name="%s" format="reference|color|boolean|integer|float|dimension|fraction|string"/>\n' "$a"
      printf '  <public type="attr" name="%s" id="0x%08x"/>\n' "$a" "$id"
    done
  fi
  echo '</resources>'
} > "$SHIM_DIR/res/values/attrs.xml"
SHIM=$OUT/android/framework-shim.apk
aapt package -f -x -M "$SHIM_DIR/AndroidManifest.xml" -S "$SHIM_DIR/res" -F "$SHIM"

# aapt v1 takes one asset folder: the app's assets and those the AARs ship (pdfbox-android's fonts, ...)
MERGED_ASSETS=$OUT/android/assets
mkdir -p "$MERGED_ASSETS"
for a in "$WORK"/*/assets; do [ -d "$a" ] && cp -r "$a/." "$MERGED_ASSETS/"; done
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$MERGED_ASSETS/"
ASSETS=(-A "$MERGED_ASSETS")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

# First -S wins on conflicts: app resources first. The two -I warn "entry count inconsistent": harmless.
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MERGED" "${APP_RES[@]}" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" -I "$SHIM" \
  --extra-packages "$EXTRA" -J "$GEN" -F "$APK" 2> >(grep -v 'ResourceType W' >&2)

# The project's own R.java files are the one copy of their package's R (ids pinned in res/values/public.xml)
(cd "$OUT/build-src" && find . -name R.java) | while read -r r; do rm -f "$GEN/$r"; done

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$APK
android_merged_manifest=$MERGED
android_custom_package=$PKG
PROPS
echo "android-prepare: $(ls "$OUT/aar/main" | wc -l) main + $(ls "$OUT/aar/test" 2>/dev/null | wc -l) test AARs," \
  "R for $(echo "$EXTRA" | tr ':' '\n' | wc -l) packages + $PKG, $(du -k "$APK" | cut -f1) KiB resource APK," \
  "framework attrs added for aapt:" $MISSING
