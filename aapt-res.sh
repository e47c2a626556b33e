#!/bin/sh
# Unpacks each AAR's classes into target/classes (Maven puts no AAR on a classpath), then makes
# R and target/resources.apk from the app's res/ and each AAR's res/ with Debian's aapt.
set -e
cd target
res="-S ../src/main/res"
rm -rf aar gen
mkdir -p aar gen classes
for f in aars/*.aar; do
    d=aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d classes; fi
    if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml $res \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core:com.bumptech.glide \
    -J gen -F resources.apk
javac -d classes $(find gen -name R.java)
