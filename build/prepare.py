#!/usr/bin/env python3
"""Build step run by the pom in generate-sources.

Usage: prepare.py TARGET_DIR [LEFT_OUT_FILE ...]

1. Lays out the sources that build in TARGET/app-src: a link to every file of src/main/java
   but the first-commit files left out of the build (the arguments after TARGET_DIR).
2. Puts each AAR's classes on the class path (unzipped into TARGET/classes, test-only AARs into
   TARGET/test-classes) and unpacks its resources, rewritten so that aapt v1 reads them.
3. Runs aapt once for the app's R, R.txt and the resource package, then writes each library's R
   from its R.txt with the app's ids, and Robolectric's test_config.properties.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.getcwd()
TARGET = os.path.abspath(sys.argv[1])
LEFT_OUT = set(sys.argv[2:])
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.pelmevex.app247567'
# AARs built on the old support library: Jetifier rewrites them to AndroidX before use.
JETIFY = ('vlayout-', 'refresh-layout-kernel-', 'recyclerview-swipe-')


def lay_out_sources():
    src = os.path.join(ROOT, 'src/main/java')
    out = os.path.join(TARGET, 'app-src')
    shutil.rmtree(out, ignore_errors=True)
    missing = set(LEFT_OUT)
    for folder, _, files in os.walk(src):
        for name in files:
            path = os.path.join(folder, name)
            rel = os.path.relpath(path, src)
            if rel in LEFT_OUT:
                missing.discard(rel)
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(path, dest)
    for rel in sorted(missing):
        print('prepare: left-out file not found: ' + rel, file=sys.stderr)


def read_list(name):
    path = os.path.join(TARGET, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p.endswith('.aar')]


def rewrite_res(res):
    """The four rewrites that aapt v1 needs to read library resources."""
    for folder, _, files in os.walk(res):
        values = os.path.basename(folder).startswith('values')
        for name in files:
            if not name.endswith('.xml'):
                continue
            path = os.path.join(folder, name)
            text = open(path, encoding='utf-8').read()
            new = text
            if values:
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
                new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:)', r'<attr \1', new)
                new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                             r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
            else:
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)


def jetified(aar):
    name = os.path.basename(aar)
    if not name.startswith(JETIFY):
        return aar
    out = os.path.join(TARGET, 'jetified', name)
    if not os.path.exists(out):
        os.makedirs(os.path.dirname(out), exist_ok=True)
        classpath = os.path.join(TARGET, 'jetifier', '*')
        subprocess.run(['java', '-cp', classpath, os.path.join(ROOT, 'build/Jetify.java'), aar, out],
                       check=True)
    return out


def unpack_aar(aar, classes_dir):
    aar = jetified(aar)
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(TARGET, 'aar', name)
    stamp = os.path.join(dest, '.done')
    if not os.path.exists(stamp):
        shutil.rmtree(dest, ignore_errors=True)
        os.makedirs(dest)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        if os.path.isdir(os.path.join(dest, 'res')):
            rewrite_res(os.path.join(dest, 'res'))
        open(stamp, 'w').close()
    jars = [os.path.join(dest, 'classes.jar')]
    libs = os.path.join(dest, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.startswith('META-INF/') and not entry.endswith('.kotlin_module'):
                        continue
                    z.extract(entry, classes_dir)
    return dest


def package_of(aar_dir):
    manifest = open(os.path.join(aar_dir, 'AndroidManifest.xml'), encoding='utf-8').read()
    return re.search(r'package="([^"]+)"', manifest).group(1)


def read_symbols(path):
    symbols = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, entries, out):
    by_type = {}
    for (rtype, name), (jtype, value) in entries:
        by_type.setdefault(rtype, []).append('    public static %s %s = %s;' % (jtype, name, value))
    lines = ['package %s;' % package, '', 'public final class R {']
    for rtype in sorted(by_type):
        lines.append('  public static final class %s {' % rtype)
        lines.extend(by_type[rtype])
        lines.append('  }')
    lines.append('}')
    path = os.path.join(out, package.replace('.', '/'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


def main():
    lay_out_sources()
    classes = os.path.join(TARGET, 'classes')
    test_classes = os.path.join(TARGET, 'test-classes')
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    main_aars = read_list('aars.txt')
    test_aars = [a for a in read_list('test-aars.txt') if a not in main_aars]
    libraries = [unpack_aar(a, classes) for a in main_aars]
    for aar in test_aars:
        unpack_aar(aar, test_classes)

    r_out = os.path.join(TARGET, 'generated-sources/r')
    shutil.rmtree(r_out, ignore_errors=True)
    os.makedirs(r_out)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
               '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
               '-S', os.path.join(ROOT, 'src/main/res')]
    for lib in libraries:
        if os.path.isdir(os.path.join(lib, 'res')):
            command += ['-S', os.path.join(lib, 'res')]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        command += ['-A', assets]
    command += ['-J', r_out, '--output-text-symbols', TARGET,
                '-F', os.path.join(TARGET, 'resources.ap_')]
    subprocess.run(command, check=True)

    app = read_symbols(os.path.join(TARGET, 'R.txt'))
    written = {APP_PACKAGE}
    for lib in libraries:
        r_txt = os.path.join(lib, 'R.txt')
        if not os.path.exists(r_txt):
            continue
        package = package_of(lib)
        if package in written:
            continue
        written.add(package)
        entries = [(key, app[key]) for key in read_symbols(r_txt) if key in app]
        write_r(package, entries, r_out)

    config = os.path.join(test_classes, 'com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    main()
