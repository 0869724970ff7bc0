#!/usr/bin/env python3
"""Resolve deps.xml the way Gradle would and write the flat result into pom.xml.

Why: AndroidX (Gradle-published) POMs
  * pin sibling modules with exact ranges, e.g. activity-ktx -> activity [1.7.0,1.7.0]: Maven's
    nearest-wins then fails with "Could not resolve version conflict", or picks an older version;
  * name AARs without <type>, so Maven looks for a .jar that does not exist.
So: run `dependency:tree -Dverbose` on deps.xml, pin every group:artifact to the highest version
any POM asks for (PINS block of deps.xml), repeat until stable, then write every selected node,
with its type fixed from its POM's <packaging>, as a flat dependency with exclusions *:* into pom.xml
(LOCKED block). Maven then resolves nothing transitively itself. Run it after editing deps.xml.
usage: tools/lock-deps.py [deps.xml] [pom.xml]
"""
import os, re, subprocess, sys, tempfile
SPEC = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else 'deps.xml')
POM = os.path.abspath(sys.argv[2] if len(sys.argv) > 2 else 'pom.xml')
M2 = os.path.expanduser('~/.m2/repository')
TREE = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree'
QUAL = {'alpha': 0, 'a': 0, 'beta': 1, 'b': 1, 'milestone': 1, 'm': 1, 'rc': 2, 'cr': 2}

def vkey(v):
    out = []
    for p in re.split(r'[.\-]', v):
        if p.isdigit(): out.append((3, int(p), ''))
        else:
            m = re.match(r'([a-zA-Z]+)(\d*)$', p)
            if m and m.group(1).lower() in QUAL: out.append((1, QUAL[m.group(1).lower()], int(m.group(2) or 0)))
            else: out.append((2, 0, p))
    return out + [(2, 5, '')]   # "1.0" > "1.0-rc1"

def vmax(vs): return max(vs, key=vkey)
def lower(v): return v.strip('[]()').split(',')[0] or v.strip('[]()').split(',')[-1]

def block(text, begin, end):
    i = text.index(begin); i = text.index('\n', i) + 1; j = text.index(end, i)
    j = text.rindex('\n', 0, j) + 1
    return i, j

def read_pins():
    s = open(SPEC).read(); i, j = block(s, '<!-- PINS:BEGIN', '<!-- PINS:END')
    return {(m[0], m[1]): m[2] for m in re.findall(
        r'<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version>', s[i:j])}

def write_pins(pins):
    s = open(SPEC).read(); i, j = block(s, '<!-- PINS:BEGIN', '<!-- PINS:END')
    body = ''.join(f'      <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type></dependency>\n'
                   for (g, a), v in sorted(pins.items()) for t in ('jar', 'aar'))
    open(SPEC, 'w').write(s[:i] + body + s[j:])

COORD = r'([\w.\-]+):([\w.\-]+):(\w+):(?:([\w.\-]+):)?([^:\s()]+):(\w+)'
def run_tree():
    out_file = tempfile.mktemp(suffix='.txt')
    p = subprocess.run(['mvn', '-B', '-f', SPEC, TREE, '-Dverbose', f'-DoutputFile={out_file}', '-DoutputType=text'],
                       capture_output=True, text=True)
    tree = open(out_file).read() if os.path.exists(out_file) else None
    return p.stdout + p.stderr, tree

def parse(tree):
    asked, chosen = {}, {}
    for line in tree.splitlines()[1:]:
        body = re.sub(r'^[|+\\\- ]*', '', line)
        m = re.match(r'\(?' + COORD, body)
        if not m: continue
        g, a, t, c, v, scope = m.groups()
        asked.setdefault((g, a), set()).add(v)
        for extra in re.findall(r'(?:conflict with|managed from) ([^\s;)]+)', body):
            asked[(g, a)].add(lower(extra))
        if not body.startswith('('):
            chosen.setdefault((g, a), []).append((t, c, v, scope))
    return asked, chosen

def hand_managed():   # dependencyManagement entries written by hand (outside PINS, not BOM imports) are kept as written
    s = open(SPEC).read(); dm = s.split('<dependencyManagement>')[1].split('</dependencyManagement>')[0]
    i, j = block(dm, '<!-- PINS:BEGIN', '<!-- PINS:END'); dm = dm[:i] + dm[j:]
    return {(g, a) for g, a, rest in re.findall(r'<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>(.*?)</dependency>', dm, re.S)
            if '<scope>import</scope>' not in rest}
HAND = hand_managed()
# Compose-Multiplatform / JetBrains "androidx" redirects that KMP libraries (koin-compose, coil-compose...) name in
# their POMs: Gradle swaps them for the androidx artifacts on Android, Maven would take their metadata-only root
# jars (or desktop/iOS parts). Drop them; the androidx artifacts are in the graph anyway. The -jvm/-desktop parts
# that koin-compose-navigation3-jvm (no -android variant) pulls in duplicate the -android ones, and the old
# support library (ucrop 2.2.0) clashes with AndroidX's resources (Gradle would jetify it): dropped too.
DROP = re.compile(os.environ.get('LOCK_DROP', r'^(org\.jetbrains\.compose\.|org\.jetbrains\.androidx\.|org\.jetbrains\.skiko:|org\.jetbrains\.kotlinx:kotlinx-browser|.*-desktop$|io\.insert-koin:koin-compose-jvm$|dev\.chrisbanes\.haze:haze-jvm$|com\.squareup\.okhttp3:okhttp-jvm$|com\.android\.support:)'))
def packaging(g, a, v):
    f = os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.pom')
    try: m = re.search(r'<packaging>\s*([^<\s]+)\s*</packaging>', open(f).read())
    except OSError: return None
    return m.group(1) if m else 'jar'

def kmp_targets(chosen):
    """Kotlin-Multiplatform roots (e.g. io.coil-kt.coil3:coil-compose) are metadata-only jars whose POM names the
    common dependencies; Gradle picks their Android (else JVM) variant from the .module file. Do the same."""
    import json, concurrent.futures
    cands = []; scopes = {}
    for (g, a), vs in chosen.items():
        if DROP.search(f'{g}:{a}') or g.startswith('androidx.') or re.search(r'-(jvm|android)$', a): continue
        v = vmax([x[2] for x in vs])
        pom = os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.pom')
        try: txt = open(pom).read()
        except OSError: continue
        if 'published-with-gradle-metadata' in txt and packaging(g, a, v) != 'aar':
            cands.append((g, a, v)); scopes[(g, a, v)] = 'test' if all(x[3] == 'test' for x in vs) else None
    def fetch(c):
        g, a, v = c; f = os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.module')
        if not os.path.exists(f):
            subprocess.run(['mvn', '-q', '-B', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get',
                            f'-Dartifact={g}:{a}:{v}:module', '-Dtransitive=false'], capture_output=True, cwd=os.path.dirname(SPEC))
        try: return c, json.load(open(f))
        except (OSError, ValueError): return c, None
    out = set()
    with concurrent.futures.ThreadPoolExecutor(8) as ex:
        for (g, a, v), mod in ex.map(fetch, cands):
            if not mod: continue
            best = None
            for var in mod.get('variants', []):
                plat = var.get('attributes', {}).get('org.jetbrains.kotlin.platform.type')
                at = var.get('available-at')
                if at and plat in ('androidJvm', 'jvm') and (best is None or plat == 'androidJvm'):
                    best = (plat, at['group'], at['module'], at['version'])
            if best: out.add((best[1], best[2], best[3], scopes[(g, a, v)] or ''))
    return out

def write_kmp(extra):
    s = open(SPEC).read(); i, j = block(s, '<!-- KMP:BEGIN', '<!-- KMP:END')
    old = set(re.findall(r'<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version>(?:<scope>([^<]+)</scope>)?', s[i:j]))
    new = {k: x for k, x in {(g, a): (g, a, v, sc) for g, a, v, sc in sorted(old)}.items()}
    for g, a, v, sc in sorted(extra):
        if (g, a) not in new or vkey(v) > vkey(new[(g, a)][2]) or (new[(g, a)][3] == 'test' and sc != 'test'): new[(g, a)] = (g, a, v, sc)
    if set(new.values()) == old: return False
    body = ''.join(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>' + (f'<scope>{sc}</scope>' if sc else '') + '</dependency>\n'
                   for g, a, v, sc in sorted(new.values()))
    open(SPEC, 'w').write(s[:i] + body + s[j:]); return True

def sync_kmp(pins):   # direct deps with a version beat dependencyManagement: keep the KMP block at the pinned versions
    s = open(SPEC).read(); i, j = block(s, '<!-- KMP:BEGIN', '<!-- KMP:END')
    def up(m):
        g, a, v = m.group(1), m.group(2), m.group(3)
        p = pins.get((g, a))
        return m.group(0) if p is None or vkey(p) <= vkey(v) else m.group(0).replace(f'<version>{v}</version>', f'<version>{p}</version>')
    new = re.sub(r'<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version>', up, s[i:j])
    if new == s[i:j]: return False
    open(SPEC, 'w').write(s[:i] + new + s[j:]); return True

for rnd in range(40):
    log, tree = run_tree()
    pins = {k: v for k, v in read_pins().items() if k not in HAND}; changed = False
    m = re.search(r'Could not resolve version conflict among \[(.*?)\] ->', log)
    if m:
        paths = re.split(r', (?=[\w.\-]+:[\w.\-]+:\w+:)', m.group(1))
        want = {}
        for path in paths:
            for g, a, t, v in re.findall(r'([\w.\-]+):([\w.\-]+):(\w+):(\[[^\]]*\]|[^\s,\]]+)', path):
                want.setdefault((g, a), set()).add(lower(v))
        for path in paths:                      # the conflicting artifact ends every path
            g, a, t, v = re.findall(r'([\w.\-]+):([\w.\-]+):(\w+):(\[[^\]]*\]|[^\s,\]]+)', path)[-1]
            if (g, a) in HAND: continue
            best = vmax(want[(g, a)])
            if pins.get((g, a)) != best and (pins.get((g, a)) is None or vkey(best) > vkey(pins[(g, a)])):
                pins[(g, a)] = best; changed = True; print(f'  range conflict: pin {g}:{a} {best}')
        if not changed: print(log[-4000:]); sys.exit('conflict I cannot fix')
    elif tree is None:
        print(log[-4000:]); sys.exit('dependency:tree failed')
    else:
        asked, chosen = parse(tree)
        for ga, vs in chosen.items():
            if ga in HAND: continue
            sel = vmax([x[2] for x in vs]); best = vmax(asked[ga] | {sel})
            if vkey(best) > vkey(sel) or len({x[2] for x in vs}) > 1:
                if pins.get(ga) != best:
                    pins[ga] = best; changed = True; print(f'  highest wins: pin {ga[0]}:{ga[1]} {sel} -> {best}')
    if not changed and tree is not None:
        if sync_kmp(pins): print('  KMP block raised to pinned versions'); continue
        if write_kmp(kmp_targets(chosen)): print('  added Kotlin-Multiplatform platform artifacts'); continue
        break
    write_pins(pins)
else:
    sys.exit('not stable after 40 rounds')

RANK = {'compile': 4, 'provided': 3, 'runtime': 2, 'test': 1, 'system': 0}
lines = []; n_aar = 0
dropped = 0
for (g, a), vs in sorted(chosen.items()):
    if DROP.search(f'{g}:{a}'): dropped += 1; continue
    v = vmax([x[2] for x in vs])
    if (g, a) in pins and vkey(pins[(g, a)]) > vkey(v):
        print(f'  WARNING: {g}:{a} stays at {v} (written in deps.xml) although {pins[(g, a)]} is asked for')
    scope = max((x[3] for x in vs), key=lambda s: RANK.get(s, 0))
    for t, c in sorted({(x[0], x[1]) for x in vs}, key=lambda x: (x[0], x[1] or '')):
        pk = packaging(g, a, v)
        if t == 'jar' and pk == 'aar': t = 'aar'
        elif t == 'aar' and pk not in (None, 'aar'): t = 'jar'
        if t == 'aar' and any(l.startswith(f'{g}:{a}:aar:{c}') for l in lines): continue
        n_aar += t == 'aar'
        lines.append(f'{g}:{a}:{t}:{c}:{v}:{scope}')
out = []
for l in lines:
    g, a, t, c, v, scope = l.split(':')
    out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
               + (f'<type>{t}</type>' if t != 'jar' else '') + (f'<classifier>{c}</classifier>' if c != 'None' else '')
               + (f'<scope>{scope}</scope>' if scope != 'compile' else '')
               + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n')
s = open(POM).read(); i, j = block(s, '<!-- LOCKED:BEGIN', '<!-- LOCKED:END')
open(POM, 'w').write(s[:i] + ''.join(out) + s[j:])
print(f'dropped {dropped} Compose-Multiplatform redirect artifacts; locked {len(out)} dependencies ({n_aar} AARs) into {POM}; {len(pins)} pins in {SPEC}')
