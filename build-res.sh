#!/usr/bin/env bash
# Links src/main/res with the libraries' resources by Debian's aapt (v1) into target/resources.ap_,
# which Robolectric reads, writes the libraries' R classes to target/gen, puts the AARs' classes on
# the class path (target/classes) and fails when an id pinned in res/values/public.xml differs from
# the committed R.java. Maven runs it (exec-maven-plugin) after copying the AARs to target/aar.
set -euo pipefail
T=$PWD/target
rm -rf "$T/aar/x" "$T/gen" "$T/resources.ap_" && mkdir -p "$T/aar/x" "$T/gen" "$T/classes" "$T/test-classes/com/android/tools"
S=() P=()
for a in "$T"/aar/*.aar; do
    d=$T/aar/x/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true
    if [ -d "$d/res" ] && [ -s "$d/R.txt" ]; then
        # aapt v1 knows ids only as <item type="id">.
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=\("[^"]*"\) *\/>/<item type="id" name=\1\/>/' {} +
        S+=(-S "$d/res")
        P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
# android:lStar is newer than that framework-res.apk (API 29): a stub "android" package declares it at
# its real id, with a filler attr in each slot below it, and is given to aapt after framework-res.
mkdir -p "$T/fw/res/values"
echo '<manifest package="android"/>' > "$T/fw/AndroidManifest.xml"
{ echo '<resources><public type="attr" name="lStar" id="0x01010647"/><attr name="lStar" format="float"/>'
  for i in $(seq 1607); do echo "<attr name=\"filler$i\"/>"; done; echo '</resources>'; } > "$T/fw/res/values/attrs.xml"
aapt package -f -x -M "$T/fw/AndroidManifest.xml" -S "$T/fw/res" -F "$T/fw.apk" 2>&1 | grep -v '^ResourceType W' || true
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -I "$T/fw.apk" -J "$T/gen" -F "$T/resources.ap_" \
    --output-text-symbols "$T" --extra-packages "$(IFS=:; echo "${P[*]}")" 2>&1 | grep -v '^ResourceType W' || true
[ -f "$T/resources.ap_" ]
# The committed R.java is the app's R: each of its names that aapt linked must have the same id.
rm -rf "$T/gen/com/qualalix"
python3 - "$T/R.txt" <<'PY'
import re, sys
r = open('src/main/java/com/qualalix/oneinch120/R.java').read()
ids = {(t, n): int(v) for t, body in re.findall(r'class (\w+) \{(.*?)\n    \}', r, re.S)
       for n, v in re.findall(r'int (\w+) = (\d+);', body)}
bad = [l for l in open(sys.argv[1]) if l.split()[0] == 'int'
       and ids.get(tuple(l.split()[1:3]), int(l.split()[3], 16)) != int(l.split()[3], 16)]
sys.exit('ids that differ from R.java:\n' + ''.join(bad) if bad else 0)
PY
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.qualalix.oneinch120
EOF
