#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AARs that maven-dependency-plugin copied to
# target/aar-main and target/aar-test, puts their classes on the main and test class paths, and has
# Debian's aapt build R for the app and every library package, and the resources APK for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
rm -rf target/aar target/generated-sources/r
mkdir -p target/aar target/classes target/test-classes target/generated-sources/r

res="-S src/main/res"
packages=""
for scope in main test; do
    classes=target/classes
    if [ "$scope" = test ]; then classes=target/test-classes; fi
    for aar in target/aar-$scope/*.aar; do
        dir=target/aar/$(basename "$aar" .aar)
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
        done
        if [ "$scope" = test ]; then continue; fi
        packages="$packages:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)"
        # The old support libraries' resources clash with androidx core's; their R classes stay.
        case "$dir" in */support-*) continue ;; esac
        if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
    done
done

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    $res --extra-packages "${packages#:}" \
    -J target/generated-sources/r -F target/resources.ap_
