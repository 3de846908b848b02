#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of the unpacked AARs on the class path,
# has Debian's aapt make the R classes and the resource package, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/classes/com/android/tools
res=(-S src/main/res)
packages=()
for file in $t/aars/*.aar; do
  aar=${file%.aar}
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  dest=$t/classes
  case $(basename "$aar") in monitor|espresso-idling-resource) dest=$t/test-classes ;; esac
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d $dest -x 'META-INF/*'
  if [ -d "$aar/res" ] && [ -s "$aar/R.txt" ]; then
    res+=(-S "$aar/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
    # The app's own androidx/cardview/R.java (src/main/java) serves cardview.
    [ "$package" = androidx.cardview ] || packages+=("$package")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/restaurants.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=ac.restaurants\n' \
  "$PWD/$t/restaurants.ap_" "$PWD/src/main/AndroidManifest.xml" > $t/classes/com/android/tools/test_config.properties
# The stand-in servers' certificate (stubs/server) and a trust store holding it, for the JVMs that run the app.
if [ ! -f $t/stub-keystore.p12 ]; then
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=shop.example \
    -ext SAN=dns:shop.example,dns:notifications.example,dns:oneshot-api.example,dns:notifications.push-service.example,dns:maps.googleapis.com,dns:retail.mobicash.ru,dns:localhost \
    -keystore $t/stub-keystore.p12 -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
  keytool -exportcert -alias stub -keystore $t/stub-keystore.p12 -storepass changeit -file $t/stub.cer >/dev/null 2>&1
  keytool -importcert -noprompt -alias stub -file $t/stub.cer -keystore $t/stub-truststore.p12 -storetype PKCS12 -storepass changeit >/dev/null 2>&1
fi
