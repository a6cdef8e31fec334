#!/usr/bin/env bash
# Build step run by pom.xml (generate-sources): puts each AAR's classes on the class path,
# makes R with Debian's aapt from the app's and the AARs' res, packages the resources for
# Robolectric's binary resource mode and writes Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="${1:-$base/target}"
mkdir -p "$t/classes" "$t/test-libs" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res_args=() packages=()
for aar in $(find "$t/aar" -name '*.aar' | sort); do
  dir="${aar%.aar}"
  rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && unzip -qo "$aar")
  # androidx.test comes with Robolectric: its classes go on the test class path only (test-libs).
  case "$aar" in */androidx/*) out="$t/test-libs" ;; *) out="$t/classes" ;; esac
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$out" && unzip -qo "$jar")
  done
  case "$aar" in */androidx/*) continue ;; esac
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.fensaro.speedtest.wifianalytics
PROPS
