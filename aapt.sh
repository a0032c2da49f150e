#!/bin/bash
# Unpacks the AAR dependencies that Maven copied to target/aar, puts their classes on the class
# path, patches copies of their resources for Debian's aapt 1 and links all resources into
# target/resources.ap_ and R.java (target/generated-sources/r). Run by Maven (pom.xml).
set -e
cd "$(dirname "$0")"
T=target
rm -rf $T/aar-res $T/generated-sources/r
mkdir -p $T/aar-res $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
res=(-S src/main/res)
packages=()
for aar in $T/aar/*.aar; do
	name=$(basename "$aar" .aar)
	dir=$T/aar-res/$name
	unzip -q -o "$aar" -d "$dir"
	# Robolectric's own AARs go to the test class path.
	out=$T/classes
	case $name in monitor-*|espresso-idling-resource-*) out=$T/test-classes ;; esac
	for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
		[ -f "$jar" ] && unzip -q -o "$jar" -d $out
	done
	if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
		rm -rf "$dir"/res/*-v3[1-6] "$dir"/res/*-v3[1-6]-*
		res+=(-S "$dir/res")
	fi
	packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
# aapt 1 can't read: format= on android: attrs, <id name=..>, percentage dimens, ids used before declared.
find $T/aar-res -path '*/res/values*' -name '*.xml' -exec sed -i -E \
	-e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' \
	-e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' \
	-e 's/<dimen name="([^"]*)">([0-9.]+%)<\/dimen>/<item type="dimen" name="\1" format="fraction">\2<\/item>/g' {} +
mkdir -p $T/aar-res/ids/values
{
	echo '<resources>'
	grep -rhoE '@\+id/[A-Za-z0-9_]+' $T/aar-res/*/res | sort -u | sed -E 's/@\+id\/(.*)/<item type="id" name="\1"\/>/'
	echo '</resources>'
} > $T/aar-res/ids/values/ids.xml
res+=(-S $T/aar-res/ids)
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.velbeto.emontour$' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
	-J $T/generated-sources/r "${res[@]}" -A src/main/assets --extra-packages "$extra" -F $T/resources.ap_
echo "android_resource_apk=$(pwd)/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
