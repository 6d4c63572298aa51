#!/usr/bin/env bash
# aapt.sh <project root> <target> <framework-res.apk> <app package>: one aapt call makes R for the app, for every
# package whose R the code imports and for every AAR's package, and the resource table Robolectric reads (resources.ap_).
set -euo pipefail
root=$1 t=$2 fw=$3 pkg=$4
aar=$root/deps/target/aar
res=(-S "$root/src/main/res")
for d in "$aar"/*/res; do res+=(-S "$d"); done
extra=com.example.lib_common:com.evrivex.module_home:com.evrivex.module_login:com.evrivex.module_member
extra+=:com.evrivex.module_personal:com.evrivex.module_place:com.evrivex.module_scene:com.zalrivia:com.lorvanix
extra+=:com.bigkoo.pickerview:com.allen.library
extra+=:$(paste -sd: "$aar/packages.txt")
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -I "$fw" -J "$t/generated-sources/r" --custom-package "$pkg" --extra-packages "$extra" -F "$t/resources.ap_"
