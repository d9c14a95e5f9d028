#!/bin/bash
# Unpacks the AAR dependencies (classes into target/classes, resources for aapt), makes R with
# Debian's aapt, and writes Robolectric's test_config.properties. Run by the build (pom.xml).
set -e
T=target
rm -rf $T/aar && mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools src/main/assets
RES=""; PKGS=""
for a in $T/aars/*.aar; do
    n=$(basename "$a" .aar); d=$T/aar/$n
    unzip -q -o "$a" -d "$d"
    if [ -f "$d/classes.jar" ]; then
        # The project's own chart classes win over williamchart's.
        unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*' 'com/db/chart/view/YController*' \
            'com/db/chart/view/Tooltip*' || [ $? -eq 11 ]
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        RES="$RES -S $d/res"
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        PKGS="$PKGS${PKGS:+:}$p"
    fi
done
# Robolectric's own AARs (androidx.test) go on the test class path.
for a in $T/test-aars/*.aar; do
    unzip -p "$a" classes.jar > $T/aar/test.jar && unzip -q -o $T/aar/test.jar -d $T/test-classes -x 'META-INF/*'
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
    ${PKGS:+--extra-packages $PKGS} -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.privifen.nanjingair
PROPS
