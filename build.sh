#!/bin/bash
set -e
npm ci
mkdir -p target/gen && cd target
java -jar /usr/share/java/ivy.jar -ivy ../ivy.xml -retrieve 'lib/[artifact]-[revision].[ext]'
cap=../node_modules/@capacitor/android/capacitor/src/main
res="-S ../src/main/res -S $cap/res" pkgs=
for aar in lib/*.aar; do
  d=${aar%.aar}
  unzip -qo $aar -d $d && cp $d/classes.jar $d.jar
  if [ -d $d/res ]; then res="$res -S $d/res"; fi
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id /<item type="id" /g' lib/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml $res -A ../src/main/assets -A $cap/assets \
  -I lib/android-all-14-robolectric-10818077.jar -F app.ap_ -J gen --custom-package com.getcapacitor.android --extra-packages ${pkgs#:}
javac -d classes -cp 'lib/*' $(find ../src $cap/java gen -name '*.java')
java -cp 'classes:lib/*:../src/test/resources' org.junit.runner.JUnitCore com.telriro.gakuen.MainActivityTest
