#!/bin/sh
# Build step run by Maven (generate-sources): unpacks the AARs' classes.jar into target/classes,
# runs Debian's aapt to make R.java for com.obrira and for each AAR's package, and builds the
# resource apk and test_config.properties that Robolectric reads.
set -e
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
RES="-S src/main/res"
PKGS=""
for a in $T/aar/*.aar; do
  n=$(basename "$a" .aar)
  rm -rf "$T/aar-x/$n"; mkdir -p "$T/aar-x/$n"
  unzip -qo "$a" -d "$T/aar-x/$n"
  [ -f "$T/aar-x/$n/classes.jar" ] && unzip -qo "$T/aar-x/$n/classes.jar" -d $T/classes -x 'META-INF/*'
  if [ -d "$T/aar-x/$n/res" ]; then
    # Debian's aapt 1 reads no <id> tag: write it as <item type="id">
    find "$T/aar-x/$n/res" -name '*.xml' -path '*values*' -exec sed -i 's#<id name=\("[^"]*"\)/>#<item type="id" name=\1/>#g' {} +
    RES="$RES -S $T/aar-x/$n/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$T/aar-x/$n/AndroidManifest.xml" | head -1)
    PKGS="$PKGS:$p"
  fi
done
# the test-only AARs (Robolectric's androidx.test) go on the test class path
for a in $T/aar-test/*.aar; do
  n=$(basename "$a" .aar)
  [ -f "$T/aar/$n.aar" ] && continue
  mkdir -p "$T/aar-x/$n"; unzip -qo "$a" classes.jar -d "$T/aar-x/$n"
  unzip -qo "$T/aar-x/$n/classes.jar" -d $T/test-classes -x 'META-INF/*'
done
aapt package -f -m --auto-add-overlay --extra-packages "${PKGS#:}" -M src/main/AndroidManifest.xml $RES \
  -I $FW -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.obrira
P
