#!/bin/sh
set -e
mvn -q dependency:copy -Dartifact=org.apktool:apktool-lib:2.9.3 -DoutputDirectory=target
mvn -q dependency:copy -Dartifact=androidx.test:monitor:1.8.0:aar -DoutputDirectory=target
cd target
jar xf apktool-lib-2.9.3.jar prebuilt/linux/aapt2_64
jar xf monitor-1.8.0.aar classes.jar
mkdir -p test-classes
(cd test-classes && jar xf ../classes.jar)
aapt2=prebuilt/linux/aapt2_64
chmod +x $aapt2
[ "$(uname -m)" = x86_64 ] || aapt2="qemu-x86_64-static $aapt2"
$aapt2 compile --dir ../src/main/res -o res.zip
$aapt2 link -o app.ap_ -I /usr/share/android-framework-res/framework-res.apk --manifest ../src/main/AndroidManifest.xml res.zip
cd ..
mvn test
