#!/usr/bin/env bash
# Run by pom.xml in target/: unpacks the copied AARs, puts their classes where kotlinc and the tests
# see them, and builds the resource table and the libraries' R classes with aapt (R.java is the app's).
set -euo pipefail
res=() pkgs=()
for k in aar aar-test; do
  out=classes; [ $k = aar-test ] && out=test-classes
  mkdir -p $out $k
  for f in $k-files/*.aar; do
    d=$k/$(basename "$f" .aar)
    rm -rf "$d"; unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out
    [ $k = aar ] || continue
    # aapt1 rejects these two forms in the libraries' values.
    v=$d/res/values/values.xml
    [ -f "$v" ] && sed -i 's/<id name=/<item type="id" name=/; s|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|' "$v"
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
  done
done
rm -rf generated-sources/aapt; mkdir -p generated-sources/aapt
aapt package -f -m --auto-add-overlay --non-constant-id -I /usr/share/android-framework-res/framework-res.apk \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" -F r44wb.ap_ -J generated-sources/aapt \
  --custom-package androidx.core --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
javac -nowarn -d classes $(find generated-sources/aapt -name '*.java')
