#!/usr/bin/env python3
"""Makes the AARs copied to target/aars usable by Maven: puts their classes into target/classes (the monitor AAR's
into target/aar-test for the tests), rewrites their resources for Debian's aapt (v1, API 29 framework), compiles them
with the app's into R classes (target/generated-sources/r) and a resource APK, and writes Robolectric's
test_config.properties."""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
AARS = os.path.join(TARGET, 'aars')
RES_OUT = os.path.join(TARGET, 'aar-res')
CLASSES = os.path.join(TARGET, 'classes')
TEST_AARS = {'monitor-1.8.0.aar'}
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src/main/res')
APK = os.path.join(TARGET, 'resources.ap_')
R_DIR = os.path.join(TARGET, 'generated-sources/r')


def rewrite_values(text):
    text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')

    def styleable(m):
        seen, out = set(), []
        for line in re.findall(r'<attr\b[^>]*?/>|<attr\b.*?</attr>|<[^>]+>|[^<]+', m.group(0), flags=re.S):
            a = re.match(r'<attr\b[^>]*?\bname="([^"]+)"', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
                if a.group(1).startswith('android:'):
                    line = re.sub(r'\s+format="[^"]*"', '', line)
            out.append(line)
        return ''.join(out)
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, text, flags=re.S)


def too_new(folder):
    return any(re.fullmatch(r'v(\d+)', q) and int(q[1:]) >= 30 for q in folder.split('-')[1:])


def rewrite_res(src, dst):
    macros = {}
    for folder in os.listdir(src):
        if folder.startswith('values') and not too_new(folder):
            for name in os.listdir(os.path.join(src, folder)):
                text = open(os.path.join(src, folder, name), encoding='utf-8').read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    for folder in os.listdir(src):
        if too_new(folder):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            if not name.endswith('.xml'):
                shutil.copy(path, os.path.join(dst, folder, name))
                continue
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
            if folder.startswith('values'):
                text = rewrite_values(text)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(os.path.join(dst, folder, name), 'w', encoding='utf-8').write(text)


def main():
    stamp = os.path.join(TARGET, 'aars.done')
    packages, res_dirs = [], []
    fresh = not os.path.exists(stamp)
    if fresh:
        shutil.rmtree(RES_OUT, ignore_errors=True)
    for aar in sorted(os.listdir(AARS)):
        name = aar[:-4]
        with zipfile.ZipFile(os.path.join(AARS, aar)) as z:
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
            if fresh:
                jar_names = [n for n in z.namelist() if n == 'classes.jar' or re.fullmatch(r'libs/[^/]+\.jar', n)]
                for jar_name in jar_names:
                    if aar in TEST_AARS:
                        os.makedirs(os.path.join(TARGET, 'aar-test'), exist_ok=True)
                        with open(os.path.join(TARGET, 'aar-test', name + '.jar'), 'wb') as f:
                            f.write(z.read(jar_name))
                        continue
                    tmp = os.path.join(TARGET, 'aar-jar.tmp')
                    with open(tmp, 'wb') as f:
                        f.write(z.read(jar_name))
                    with zipfile.ZipFile(tmp) as jar:
                        jar.extractall(CLASSES, [n for n in jar.namelist() if not n.startswith('META-INF/MANIFEST')])
                    os.remove(tmp)
                if any(n.startswith('res/') and not n.endswith('/') for n in z.namelist()):
                    raw = os.path.join(TARGET, 'aar-raw', name)
                    z.extractall(raw, [n for n in z.namelist() if n.startswith('res/')])
                    rewrite_res(os.path.join(raw, 'res'), os.path.join(RES_OUT, name))
        if os.path.isdir(os.path.join(RES_OUT, name)):
            res_dirs.append(os.path.join(RES_OUT, name))
    open(stamp, 'w').close()

    app_package = re.search(r'package="([^"]+)"', open(MANIFEST, encoding='utf-8').read()).group(1)
    extra = sorted(set(packages) - {app_package})
    shutil.rmtree(R_DIR, ignore_errors=True)
    os.makedirs(R_DIR)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-S', APP_RES]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '-J', R_DIR, '--extra-packages', ':'.join(extra), '-F', APK]
    if subprocess.call(cmd) != 0:
        sys.exit('aapt failed')

    config = os.path.join(TARGET, 'test-config/com/android/tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={APK}\nandroid_merged_manifest={MANIFEST}\nandroid_custom_package={app_package}\n')


if __name__ == '__main__':
    main()
