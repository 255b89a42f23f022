#!/usr/bin/env bash
# Android build steps that Maven has no plugin for. Called by exec-maven-plugin:
#   build-res.sh libs <target-dir>                 (android-libs module, generate-resources)
#       unzips every AAR in <target>/aar-files/main and merges each classes.jar + libs/*.jar
#       into <target>/classes, so the module's jar is "all AAR classes".
#   build-res.sh app <target-dir> <app-package>    (app module, generate-sources)
#       unzips the AARs' res/ + AndroidManifest.xml, rewrites aapt2-only res syntax for aapt v1,
#       runs aapt v1 -> R.java for the app + every library package, and resources.ap_;
#       unzips test-only AARs (androidx.test:monitor ...) into target/test-classes;
#       writes com/android/tools/test_config.properties for Robolectric;
#       copies the parts of src/main/java named in build-sources.txt into <target>/selected-src.
set -euo pipefail
MODE=$1
TARGET=$2
HERE=$(cd "$(dirname "$0")" && pwd)
BASE=$(cd "$TARGET/.." && pwd)
ROOT=$(cd "$HERE" && pwd)   # the repository: src/main (manifest, res, assets, java), build-sources.txt

unzip_aars() { # $1 = main|test  -> <target>/aars/<kind>/<artifactId-version>/
  local kind=$1
  mkdir -p "$TARGET/aars/$kind"
  for aar in "$TARGET/aar-files/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    local dir="$TARGET/aars/$kind/$(basename "$aar" .aar)"
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      if [ -d "$dir/res" ]; then python3 "$HERE/fix-aar-res.py" "$dir/res"; fi
      touch "$dir/.done"
    fi
  done
}

merge_classes() { # $1 = main|test, $2 = classes dir
  local kind=$1 classes=$2
  mkdir -p "$classes"
  for dir in "$TARGET/aars/$kind"/*/; do
    [ -d "$dir" ] || continue
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      # keeps META-INF/*.kotlin_module (needed by kotlinc for top-level/extension functions of -ktx libs)
      unzip -q -o "$jar" -d "$classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || true
    done
  done
}

case "$MODE" in
libs)
  unzip_aars main
  merge_classes main "$TARGET/classes"
  echo "build-res.sh libs: merged classes of $(ls "$TARGET/aars/main" | wc -l) AARs into $TARGET/classes"
  ;;
app)
  APP_PKG=$3
  FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
  AAPT=${AAPT:-aapt}
  command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
  [ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
  unzip_aars main
  unzip_aars test
  merge_classes test "$TARGET/test-classes"

  RES_ARGS=(-S "$ROOT/src/main/res")
  PKGS=()
  # aapt v1: with several -S the LEFT-most wins. App first, then libraries, dependents before dependencies.
  ORDER=$(for d in "$TARGET/aars/main"/*/; do
    case $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1) in
      com.google.android.material) p=1;; androidx.constraintlayout.widget) p=2;; androidx.appcompat) p=3;; *) p=5;;
    esac; echo "$p $d"; done | sort -k1,1n -k2 | cut -d' ' -f2-)
  for dir in $ORDER; do
    dir=${dir%/}
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then PKGS+=("$pkg"); fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
  done
  # the in-house library and base_lib get an R of their own; the packages whose R.java the first
  # commit holds get none (their ids are pinned in res/values/public.xml)
  PKGS+=(co.solvaza.library com.solrilin.invoicemaker.base_lib)
  OWN_R='^(androidx\.lifecycle\.ktx|androidx\.lifecycle\.viewmodel\.ktx|androidx\.lifecycle\.viewmodel\.savedstate|androidx\.savedstate\.ktx|com\.xw\.repo\.widget)$'
  EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -Ev "$OWN_R" | sort -u | paste -sd: -)
  ASSET_ARGS=()
  if [ -d "$ROOT/src/main/assets" ]; then ASSET_ARGS+=(-A "$ROOT/src/main/assets"); fi

  GEN="$TARGET/generated-sources/r"
  rm -rf "$GEN"; mkdir -p "$GEN" "$TARGET/aapt"
  set -x
  "$AAPT" package -f -m \
    --auto-add-overlay \
    --no-version-vectors \
    --min-sdk-version 21 --target-sdk-version 29 \
    -M "$ROOT/src/main/AndroidManifest.xml" \
    -I "$FRAMEWORK" \
    "${RES_ARGS[@]}" \
    "${ASSET_ARGS[@]}" \
    --extra-packages "$EXTRA" \
    --output-text-symbols "$TARGET/aapt" \
    -J "$GEN" \
    -F "$TARGET/resources.ap_"
  { set +x; } 2>/dev/null

  # Robolectric 4.18.1 DefaultManifestFactory reads exactly these three keys from
  # /com/android/tools/test_config.properties on the test class path.
  CFG="$TARGET/test-classes/com/android/tools"
  mkdir -p "$CFG"
  cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PKG
EOF
  # the parts of the first commit that are built: one path (folder or file) a line, under src/main/java
  SEL="$TARGET/selected-src"
  rm -rf "$SEL"; mkdir -p "$SEL"
  (cd "$ROOT/src/main/java" && grep -Ev '^\s*(#|$)' "$ROOT/build-sources.txt" | xargs cp -r --parents -t "$SEL")
  echo "build-res.sh app: R for $APP_PKG + ${#PKGS[@]} library packages, $((${#RES_ARGS[@]}/2)) res dirs"
  ;;
*) echo "usage: $0 libs|app <target> [pkg]" >&2; exit 2 ;;
esac
