#!/usr/bin/env bash
# Unpacks AAR classes onto the class path dirs and runs Debian's aapt to make R.java + a resource APK for Robolectric.
set -euo pipefail
B="$1"                    # ${project.basedir}
T="$B/target"
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/aapt"
# 0) explode the AAR files that maven-dependency-plugin copy-dependencies put in target/aar-files/{main,test}
for scope in main test; do
  for f in "$T/aar-files/$scope"/*.aar; do
    [ -f "$f" ] || continue
    d="$T/aar-$scope/$(basename "$f" .aar)"
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
    fi
  done
done
# 1) AAR classes.jar (+ libs/*.jar): main-scope AARs -> target/classes, test-scope AARs -> target/test-classes
for scope in main test; do
  dest="$T/classes"; [ $scope = test ] && dest="$T/test-classes"
  for d in "$T/aar-$scope"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -qqo "$j" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*/module-info.class' -d "$dest" 2>/dev/null || true; fi
    done
  done
done
# 2) resources with aapt2 (aapt v1 rejects AAR values like <id>, <macro>): compile each res dir, link with
#    framework-res.apk; AARs are overlays in class-path order, the app's res last (wins); R for every AAR package with an R.txt
F="$T/aapt2-flat"; mkdir -p "$F"; ov=(); pkgs=()
for d in "$T"/aar-main/*/ "$T"/aar-test/*/; do
  [ -d "$d" ] || continue
  n=$(basename "$d")
  if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then
    if [ ! -f "$F/$n.zip" ]; then
      r="${d}res"
      if grep -rqsE '<macro|android:lStar' "$r" || ls "$r" | grep -qE -- '-v(3[0-9]|[4-9][0-9])(-|$)'; then python3 "$B/tools/unmacro.py" "$r" "${d}res-unmacro"; r="${d}res-unmacro"; fi
      aapt2 compile --dir "$r" -o "$F/$n.zip"
    fi
    ov+=(-R "$F/$n.zip")
  fi
  if [ -s "${d}R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)"); fi
done
aapt2 compile --dir "$B/src/main/res" -o "$F/app.zip"
# the project's own R packages: those of the R$type.java files (their ids are kept: --stable-ids), and app
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)
own=$(find "$B/src/main/java" -name 'R$*.java' -exec sed -n 's/^package \(.*\);/\1/p' {} + | sort -u)
find "$B/src/main/java" -name 'R$*.java' | while read -r f; do
  t=$(basename "$f" .java); t=${t#R\$}
  sed -nE "s/.*public static (final )?int ([A-Za-z0-9_]+) = (0x[0-9a-fA-F]+|[0-9]+);.*/\2 \3/p" "$f" |
    while read -r n v; do printf '%s:%s/%s = 0x%08x\n' "$app" "$t" "$n" "$((v))"; done
done | sort -u > "$T/stable-ids.txt"
extra=$(printf '%s\n' "${pkgs[@]}" $own app | sort -u | grep -vx "$app" | paste -sd: -)
aapt2 link -o "$T/resources.ap_" -I "$FW" --manifest "$B/src/main/AndroidManifest.xml" \
  --stable-ids "$T/stable-ids.txt" -A "$B/src/main/assets" \
  --auto-add-overlay "${ov[@]}" -R "$F/app.zip" \
  --java "$T/generated-sources/aapt" --extra-packages "$extra" --no-version-vectors
# 3) Robolectric "build system API" config
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$app
P
echo "gen-r: $(ls "$T"/aar-main | wc -l) main AARs, $(ls "$T"/aar-test 2>/dev/null | wc -l) test AARs, R packages: $(echo "$extra" | tr ':' '\n' | wc -l)"
