#!/usr/bin/env python3
"""Lays out the sources the build compiles (and clears what an earlier compile left in target/classes): target/src-main = src/main/java less what sources-out.txt names
(hard links, so the compilers read the real files). With `all` = true (mvn ... -Dall) the list is ignored and
every file is compiled, to show every file's errors in one run.
usage: tools/select-sources.py BASEDIR TARGET ALL"""
import os, shutil, sys
base, target, every = sys.argv[1], sys.argv[2], sys.argv[3] == 'true'
src, out = os.path.join(base, 'src/main/java'), os.path.join(target, 'src-main')
listed = set()
if not every:
    for line in open(os.path.join(base, 'sources-out.txt'), encoding='utf-8'):
        path = line.split('#', 1)[0].strip()
        if path:
            listed.add(path.rstrip('/'))
def left_out(rel):
    parts = rel.split('/')
    return any('/'.join(parts[:i]) in listed for i in range(1, len(parts) + 1))
shutil.rmtree(out, ignore_errors=True)
kept = skipped = 0
for root, dirs, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        if left_out(rel):
            skipped += 1
            continue
        dest = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.link(os.path.join(root, f), dest)
        kept += 1
os.makedirs(out, exist_ok=True)
# classes compiled by an earlier build would stand in for files now left out: keep only the libraries' classes
libs = os.path.join(target, 'android/lib-classes.txt')
classes = os.path.join(target, 'classes')
# (they move over the older ones in target/last-classes, which fast partial checks may read)
if os.path.exists(libs):
    keep = set(l.rstrip('\n') for l in open(libs))
    stale = []
    for root, dirs, files in os.walk(classes):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), classes)
            if './' + rel not in keep:
                stale.append(rel)
    if stale:
        last = os.path.join(target, 'last-classes')
        for rel in stale:
            os.makedirs(os.path.dirname(os.path.join(last, rel)), exist_ok=True)
            os.replace(os.path.join(classes, rel), os.path.join(last, rel))
print(f'select-sources: {kept} files compiled, {skipped} left out' + (' (all: list ignored)' if every else ''))
