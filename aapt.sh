#!/bin/bash
# Unpacks the AARs' classes into target/classes and links all resources with aapt into R.java
# (the app's package, the other R packages the code imports, the libraries') and an APK for Robolectric.
set -e
T=target; mkdir -p $T/classes $T/generated-sources/r $T/test-config/com/android/tools
S=(-S src/main/res)
P=(cn.daltaro.zldkj.baselibrary.scaner cn.misatix.app.general.module cn.misatix.data.business.base
   cn.misatix.data.chatrecoverlib cn.misatix.data.recover.core cn.misatix.recover.business.ad
   com.zhilianda.clearbaselibary cn.misatix.check.scan)
for a in $T/aar/*.aar; do
  d=$T/aar/$(basename $a .aar); rm -rf $d; mkdir -p $d; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo $OLDPWD/$d/classes.jar)
  [ -d $d/res ] && S+=(-S $d/res)
  P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" "${A[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages $(IFS=:; echo "${P[*]}") -F $T/resources.ap_
cat > $T/test-config/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=cn.tortavan.picture.scanner.master
P
