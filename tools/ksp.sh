#!/usr/bin/env bash
# Moshi adapters for the @JsonClass(generateAdapter = true) classes: KSP2's command line with moshi-kotlin-codegen
# (kapt cannot read Kotlin 2.x metadata), run in generate-sources after android-prep.sh, over the sources the build
# compiles (target/src-main + stubs). Output: target/generated-sources/ksp (a Kotlin source root of the build).
set -euo pipefail
BASE=$1; TARGET=$2
OUT=$TARGET/generated-sources/ksp; CP=$TARGET/ksp-classpath.txt
[ -s "$CP" ] || mvn -q -B -f "$BASE/tools/ksp/pom.xml" dependency:build-classpath -Dmdep.outputFile="$CP"
# nothing to do when the compiled @JsonClass files are as at the last run
key=$(grep -rl --include='*.kt' '@JsonClass' "$TARGET/src-main" "$BASE/stubs" | sort | xargs md5sum | md5sum | cut -d' ' -f1)
if [ -f "$TARGET/ksp/key" ] && [ "$(cat "$TARGET/ksp/key")" = "$key" ] && [ -d "$OUT" ]; then echo "ksp: up to date"; exit 0; fi
rm -rf "$OUT" "$TARGET/ksp"; mkdir -p "$OUT" "$TARGET/ksp"
java -Xmx4g -cp "$(cat "$CP")" com.google.devtools.ksp.cmdline.KSPJvmMain \
  -jvm-target=17 -module-name=main -source-roots="$TARGET/src-main:$BASE/stubs" \
  -java-source-roots="$TARGET/src-main:$BASE/stubs" -project-base-dir="$BASE" \
  -output-base-dir="$TARGET/ksp" -caches-dir="$TARGET/ksp/caches" -class-output-dir="$TARGET/ksp/classes" \
  -kotlin-output-dir="$OUT" -java-output-dir="$OUT" -resource-output-dir="$TARGET/ksp/res" \
  -language-version=2.3 -api-version=2.3 -libraries="$TARGET/classes:$(tr ':' '\n' < "$TARGET/classpath.txt" | grep -v '\.aar$' | paste -sd: -)" \
  "$TARGET/ksp" > "$TARGET/ksp/log.txt" 2>&1 || true
# KSP exits non-zero when some classes could not get an adapter (their types don't resolve): those go without
echo "ksp: no adapter for $(grep -c '^e: ' "$TARGET/ksp/log.txt") classes (see target/ksp/log.txt)"
python3 "$BASE/tools/ksp-filter.py" "$OUT" "$TARGET/src-main" "$BASE/stubs"
echo "$key" > "$TARGET/ksp/key"
echo "ksp: $(find "$OUT" -name '*.kt' | wc -l) Moshi adapters"
