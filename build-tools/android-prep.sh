#!/bin/bash
# android-prep.sh <project basedir> <project build dir>
#   0. copies src/main/java into <build>/generated-sources/app, less the files that
#      build-tools/left-out.txt names (one path under src/main/java a line, # comments), and
#      puts the built-in sound font from Debian's timgm6mb-soundfont into <build>/assets;
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has
# copied every AAR to <build>/aars/{main,test}/. It
#   1. unzips each AAR's classes.jar (+ libs/*.jar) into <build>/classes (main AARs) or
#      <build>/test-classes (test-only AARs), so kotlinc, javac and surefire all see them;
#   2. links the app's res + every AAR's res with aapt against API-29 framework-res.apk,
#      generating R.java for the app AND for every AAR package (--extra-packages) into
#      <build>/generated-sources/r, plus the resource APK <build>/app-resources.ap_;
#   3. writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$2
mkdir -p "$OUT"; OUT=$(cd "$OUT" && pwd)
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
command -v "$AAPT" >/dev/null || { echo "android-prep: '$AAPT' not found - apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-prep: $FRAMEWORK missing - apt-get install android-framework-res" >&2; exit 1; }

# Versions above what framework-res.apk (API 29) knows cannot be linked; skip those qualifier dirs.
MAX_API=29

# 0. the app's sources less the left-out list; the assets
APP_SRC=$OUT/generated-sources/app
rm -rf "$APP_SRC"; mkdir -p "$APP_SRC"
(cd "$BASE/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$OUT/all-sources.txt"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$BASE/build-tools/left-out.txt" | sort -u > "$OUT/left-out.txt"
comm -23 "$OUT/all-sources.txt" "$OUT/left-out.txt" | (cd "$BASE/src/main/java" && xargs -r cp --parents -t "$APP_SRC")
SF2=${TIMGM6MB_SF2:-/usr/share/sounds/sf2/TimGM6mb.sf2}
[ -f "$SF2" ] || { echo "android-prep: $SF2 missing - apt-get install timgm6mb-soundfont" >&2; exit 1; }
mkdir -p "$OUT/assets"; cp "$SF2" "$OUT/assets/TimGM6mb.sf2"

EXP=$OUT/aar-exploded
rm -rf "$EXP" "$OUT/generated-sources/r"
mkdir -p "$EXP" "$OUT/classes" "$OUT/test-classes" "$OUT/generated-sources/r"

PKGS=()
RES_ARGS=()
for scope in main test; do
  dest=$OUT/classes; [ "$scope" = test ] && dest=$OUT/test-classes
  shopt -s nullglob
  for aar in "$OUT/aars/$scope"/*.aar; do
    name=$(basename "$aar" .aar)
    d=$EXP/$scope/$name
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    # 1. classes
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$dest"
    for lib in "$d"/libs/*.jar; do unzip -qo "$lib" -d "$dest"; done
    # package name of the AAR -> its R class must exist
    pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -nE 's/.*<manifest[^>]*[[:space:]]package="([^"]+)".*/\1/p')
    [ -n "$pkg" ] && PKGS+=("$pkg")
    # 2. filtered resources
    if [ -d "$d/res" ]; then
      fr=$EXP/res/$scope-$name
      mkdir -p "$fr"
      for rd in "$d"/res/*/; do
        q=$(basename "$rd")
        v=$(sed -nE 's/.*-v([0-9]+)(-.*)?$/\1/p' <<<"$q")
        if [ -n "$v" ] && [ "$v" -gt "$MAX_API" ]; then continue; fi
        cp -r "$rd" "$fr/"
      done
      # android:lStar (API 31) is unknown to API-29 framework-res: drop references to it
      { grep -rlZ 'android:lStar' "$fr" || true; } | xargs -0 -r sed -i -E \
        -e '/<attr name="android:lStar" *\/>/d' -e 's/ android:lStar="[^"]*"//g'
      # aapt (v1) does not know the aapt2 shorthand <id name="x"/>: rewrite to <item type="id">
      { grep -rlZ '<id ' "$fr" || true; } | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)" */>#<item name="\1" type="id"/>#g' \
        -e 's#<id name="([^"]+)" *></id>#<item name="\1" type="id"/>#g'
      [ -n "$(ls -A "$fr")" ] && RES_ARGS+=(-S "$fr")
    fi
  done
done

APP_PKG=$(tr '\n' ' ' < "$MANIFEST" | sed -nE 's/.*<manifest[^>]*[[:space:]]package="([^"]+)".*/\1/p')
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vxF "$APP_PKG" | sort -u | paste -sd: -)

APP_RES=()
[ -d "$BASE/src/main/res" ] && APP_RES=(-S "$BASE/src/main/res")
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${APP_RES[@]}" "${RES_ARGS[@]}" \
  -A "$OUT/assets" -0 sf2 \
  -I "$FRAMEWORK" \
  -J "$OUT/generated-sources/r" --extra-packages "$EXTRA" \
  -F "$OUT/app-resources.ap_"

# androidx.core code reads R.styleable.ColorStateListItem_android_lStar, which no longer exists after
# dropping <attr name="android:lStar"/> (NoSuchFieldError in ResourcesCompat.getColorStateList).
# Re-add the field, pointing at the library's own lStar attr index (same array, harmless).
grep -rl 'ColorStateListItem_lStar' "$OUT/generated-sources/r" | xargs -r sed -i -E \
  's/^([[:space:]]*)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/'

# 3. Robolectric config (binary resources mode reads these keys)
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/app-resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-prep: $(comm -12 "$OUT/all-sources.txt" "$OUT/left-out.txt" | wc -l) of $(wc -l < "$OUT/all-sources.txt") source files left out"
echo "android-prep: $(ls "$OUT/aars/main" | wc -l) main + $(ls "$OUT/aars/test" 2>/dev/null | wc -l) test AARs, R for $APP_PKG + $(tr ':' '\n' <<<"$EXTRA" | wc -l) packages"
