#!/usr/bin/env python3
"""Android steps of the Maven build, run by exec-maven-plugin in generate-sources.

1. Fetches the AARs in build/aars.txt (one Maven call, non-transitive: Maven puts no AAR on a class path).
   Those marked `jetify` are built on the old support library: Jetifier rewrites them to AndroidX once, into
   target/android/jetified; their com.android.support dependencies are never fetched.
2. Unpacks each AAR; its classes.jar and libs/*.jar go into target/classes, which both compilers
   and the tests have on their class path.
3. Links src/main/res with every AAR's res/ through Debian's aapt against framework-res.apk:
   R.java for the app and each library package, and the resource APK for Robolectric.
4. Mirrors the files named in build/sources.txt into target/android/src, the compilers' source root.
5. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
OUT = os.path.join(TARGET, 'android')
M2 = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'cn.org.dalrifen.tool'


def lines(name):
    with open(os.path.join(ROOT, 'build', name)) as f:
        return [l.split('#')[0].strip() for l in f if l.split('#')[0].strip()]


def aar_path(coord):
    g, a, v = coord.split(':')
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.aar')


def jetified(coord):
    return os.path.join(OUT, 'jetified', os.path.basename(aar_path(coord)))


def jetify(coords):
    """Rewrites the AARs built on the old support library to AndroidX (Jetifier, run by build/Jetify.java)."""
    todo = [c for c in coords if not os.path.exists(jetified(c))]
    if not todo:
        return
    d = os.path.join(OUT, 'jetifier')
    os.makedirs(os.path.join(d, 'tmp'), exist_ok=True)
    os.makedirs(os.path.dirname(jetified(coords[0])), exist_ok=True)
    with open(os.path.join(d, 'pom.xml'), 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>local.build</groupId><artifactId>jetifier</artifactId><version>1</version>'
                '<packaging>pom</packaging><dependencies><dependency><groupId>com.android.tools.build.jetifier'
                '</groupId><artifactId>jetifier-processor</artifactId><version>1.0.0-beta10</version>'
                '</dependency></dependencies></project>')
    cp = os.path.join(d, 'classpath.txt')
    subprocess.run(['mvn', '-q', '-B', '-f', os.path.join(d, 'pom.xml'),
                    'org.apache.maven.plugins:maven-dependency-plugin:3.6.1:build-classpath',
                    '-Dmdep.outputFile=' + cp], check=True)
    pairs = [(aar_path(c), os.path.join(d, 'tmp', os.path.basename(aar_path(c)))) for c in todo]
    with open(cp) as f:
        classpath = f.read().strip()
    subprocess.run(['java', '-cp', classpath, os.path.join(ROOT, 'build', 'Jetify.java')]
                   + [p for pair in pairs for p in pair], check=True)
    for c, (_, out) in zip(todo, pairs):
        os.replace(out, jetified(c))


def fetch(coords):
    missing = [c for c in coords if not os.path.exists(aar_path(c))]
    if not missing:
        return
    items = ''.join(
        '<artifactItem><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>'
        '<type>aar</type></artifactItem>' % tuple(c.split(':')) for c in missing)
    pom = f'''<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>local.build</groupId><artifactId>aar-fetch</artifactId><version>1</version><packaging>pom</packaging>
<build><plugins><plugin><groupId>org.apache.maven.plugins</groupId><artifactId>maven-dependency-plugin</artifactId>
<version>3.6.1</version><configuration><outputDirectory>{OUT}/fetched</outputDirectory>
<artifactItems>{items}</artifactItems></configuration></plugin></plugins></build></project>'''
    os.makedirs(os.path.join(OUT, 'fetch'), exist_ok=True)
    with open(os.path.join(OUT, 'fetch', 'pom.xml'), 'w') as f:
        f.write(pom)
    subprocess.run(['mvn', '-q', '-B', '-f', os.path.join(OUT, 'fetch', 'pom.xml'), 'dependency:copy'], check=True)


def aapt1_res(path):
    """Rewrites aapt2-only forms that aapt 1 rejects: <id> elements, a format on an android: attribute,
    an attribute named twice in a styleable, an @id/ used before its @+id/."""
    with open(path, encoding='utf-8') as f:
        text = f.read()
    fixed = re.sub(r'<id\b', '<item type="id"', text)
    fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', fixed)
    if not os.path.basename(os.path.dirname(path)).startswith('values'):
        fixed = fixed.replace('"@id/', '"@+id/')

    def dedupe(m):
        seen = set()

        def one(a):
            if a.group(1) in seen:
                return ''
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'<attr name="([^"]+)"\s*/>', one, m.group(0))
    fixed = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, fixed, flags=re.S)
    if fixed != text:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(fixed)


def unpack(coords, jetified_coords=(), test_coords=()):
    """Returns [(package, res_dir)] of the AARs that carry resources. Those marked `test` (what
    Robolectric itself needs) go to target/test-classes instead, without resources."""
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    test_classes = os.path.join(TARGET, 'test-classes')
    os.makedirs(test_classes, exist_ok=True)
    res = []
    markers = [os.path.join(d, '.aars') for d in (classes, test_classes)]
    fresh = {d: not os.path.exists(m) or open(m).read() != '\n'.join(coords) for d, m in zip((classes, test_classes), markers)}
    for c in coords:
        d = os.path.join(OUT, 'aar', c.replace(':', '_'))
        if not os.path.isdir(d):
            with zipfile.ZipFile(jetified(c) if c in jetified_coords else aar_path(c)) as z:
                z.extractall(d)
            for dp, _, fs in os.walk(os.path.join(d, 'res')):
                for f in fs:
                    if f.endswith('.xml'):
                        aapt1_res(os.path.join(dp, f))
        jars = ['classes.jar']
        if os.path.isdir(os.path.join(d, 'libs')):
            jars += ['libs/' + j for j in sorted(os.listdir(os.path.join(d, 'libs'))) if j.endswith('.jar')]
        dest = test_classes if c in test_coords else classes
        for jar in jars if fresh[dest] else []:
            p = os.path.join(d, jar)
            if os.path.exists(p):
                with zipfile.ZipFile(p) as z:
                    z.extractall(dest, [n for n in z.namelist() if not n.startswith('META-INF/')
                                           or n.endswith('.kotlin_module') or n.startswith('META-INF/services/')])
        with open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8') as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        r = os.path.join(d, 'res')
        if os.path.isdir(r) and os.listdir(r) and c not in test_coords:
            res.append((package, r))
    for m in markers:
        with open(m, 'w') as f:
            f.write('\n'.join(coords))
    return res


def link(res):
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    packages = [p for p, _ in res] + lines('r-packages.txt')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', os.path.join(ROOT, 'src/main/res')]
    for _, r in res:
        cmd += ['-S', r]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-J', gen, '-F', os.path.join(OUT, 'resources.ap_'),
            '--extra-packages', ':'.join(sorted(set(packages) - {APP_PACKAGE}))]
    subprocess.run(cmd, check=True)


def mirror_sources():
    src = os.path.join(OUT, 'src')
    shutil.rmtree(src, ignore_errors=True)
    for rel in lines('sources.txt'):
        full = os.path.join(ROOT, 'src/main/java', rel)
        files = [full] if os.path.isfile(full) else [
            os.path.join(dp, f) for dp, _, fs in os.walk(full) for f in fs if f.endswith(('.kt', '.java'))]
        if not files:
            print(f'build/sources.txt: nothing at {rel}', file=sys.stderr)
        for f in files:
            dst = os.path.join(src, os.path.relpath(f, os.path.join(ROOT, 'src/main/java')))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            if not os.path.exists(dst):
                os.symlink(f, dst)


def test_config():
    d = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    assets = os.path.join(ROOT, 'src/main/assets')
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n'
                f'android_resource_apk={OUT}/resources.ap_\n'
                f'android_merged_assets={assets}\n'
                f'android_custom_package={APP_PACKAGE}\n')


def main():
    entries = [l.split() for l in lines('aars.txt')]
    coords = [e[0] for e in entries]
    to_jetify = [e[0] for e in entries if 'jetify' in e[1:]]
    for_tests = [e[0] for e in entries if 'test' in e[1:]]
    fetch(coords)
    jetify(to_jetify)
    link(unpack(coords, to_jetify, for_tests))
    mirror_sources()
    test_config()


if __name__ == '__main__':
    main()
