#!/usr/bin/env python3
"""Drops the Moshi adapters that the sources already hold, and those that cannot compile because their class is
private/internal, sealed or abstract
(moshi-kotlin-codegen would refuse those classes in a Gradle build; via the command line it still writes them).
usage: ksp-filter.py GENERATED_DIR SOURCE_ROOT..."""
import os, re, sys
gen, roots = sys.argv[1], sys.argv[2:]
dropped = []
for d, _, files in os.walk(gen):
    for f in files:
        if not f.endswith('JsonAdapter.kt'): continue
        rel = os.path.relpath(d, gen)
        name = f[:-len('JsonAdapter.kt')].split('_')[-1]
        decl = re.compile(r'^\s*((?:public|private|internal|protected|sealed|abstract|data|open|final|inner)\s+)*class\s+' + re.escape(name) + r'\b', re.M)
        # an adapter the sources already hold (hand-written or kept from a build) is not generated twice
        bad = any(os.path.exists(os.path.join(root, rel, f)) for root in roots)
        for root in roots:
            src = os.path.join(root, rel)
            if not os.path.isdir(src): continue
            for s in os.listdir(src):
                if not s.endswith('.kt'): continue
                for m in decl.finditer(open(os.path.join(src, s), encoding='utf-8', errors='replace').read()):
                    if re.search(r'\b(private|internal|protected|sealed|abstract)\b', m.group(0)): bad = True
        if bad:
            os.remove(os.path.join(d, f)); dropped.append(f)
print(f'ksp: dropped {len(dropped)} adapters (already in the sources, or of private, internal, sealed or abstract classes)')
