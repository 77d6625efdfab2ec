#!/usr/bin/env python3
"""Writes the view-binding classes that Gradle would generate, for every binding class the code
imports that is not checked in under src/main/java.
usage: gen_bindings.py BASEDIR OUTDIR"""
import os, re, shutil, sys
import xml.etree.ElementTree as ET

base, out = sys.argv[1], sys.argv[2]
ANDROID_ID = '{http://schemas.android.com/apk/res/android}id'
shutil.rmtree(out, ignore_errors=True)

def pascal(name):
    return ''.join(p[:1].upper() + p[1:] for p in name.split('_'))

def camel(name):
    p = pascal(name)
    return p[:1].lower() + p[1:]

def java_type(tag):
    if '.' in tag:
        return tag
    return ('android.view.' if tag in ('View', 'ViewStub') else 'android.widget.') + tag

layouts = {}
for res in ('src/main/res', 'stubs/res'):
    d = os.path.join(base, res, 'layout')
    if os.path.isdir(d):
        for f in os.listdir(d):
            if f.endswith('.xml'):
                layouts[pascal(f[:-4])] = (f[:-4], os.path.join(d, f))

wanted = set()
for src in ('src/main/java', 'stubs'):
    for root, _, files in os.walk(os.path.join(base, src)):
        for f in files:
            if f.endswith(('.kt', '.java')):
                text = open(os.path.join(root, f), encoding='utf-8').read()
                wanted.update(re.findall(r'^import ([\w.]+)\.databinding\.(\w+)Binding\b', text, re.M))

for pkg, name in sorted(wanted):
    if os.path.exists(os.path.join(base, 'src/main/java', *pkg.split('.'), 'databinding', name + 'Binding.java')):
        continue
    if name not in layouts:
        continue
    layout, path = layouts[name]
    root = ET.parse(path).getroot()
    root_type = java_type(root.tag)
    fields = []  # (type, field, id, is_root)
    for el in root.iter():
        vid = el.get(ANDROID_ID)
        if vid and vid.startswith('@+id/'):
            fields.append((java_type(el.tag), camel(vid[5:]), vid[5:], el is root))
    cls = name + 'Binding'
    lines = [f'package {pkg}.databinding;', '',
             'import android.view.LayoutInflater;', 'import android.view.View;',
             'import android.view.ViewGroup;', 'import androidx.viewbinding.ViewBinding;',
             'import androidx.viewbinding.ViewBindings;', f'import {pkg}.R;', '',
             f'public final class {cls} implements ViewBinding {{',
             f'  private final {root_type} rootView;']
    lines += [f'  public final {t} {f};' for t, f, _, _ in fields]
    params = ', '.join([f'{root_type} rootView'] + [f'{t} {f}' for t, f, _, _ in fields])
    lines += [f'  private {cls}({params}) {{', '    this.rootView = rootView;']
    lines += [f'    this.{f} = {f};' for _, f, _, _ in fields]
    lines += ['  }', f'  @Override public {root_type} getRoot() {{ return rootView; }}',
              f'  public static {cls} inflate(LayoutInflater inflater) {{ return inflate(inflater, null, false); }}',
              f'  public static {cls} inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {{',
              f'    View root = inflater.inflate(R.layout.{layout}, parent, false);',
              '    if (attachToParent) parent.addView(root);', '    return bind(root);', '  }',
              f'  public static {cls} bind(View rootView) {{']
    for t, f, vid, is_root in fields:
        if is_root:
            lines.append(f'    {t} {f} = ({t}) rootView;')
        else:
            lines += [f'    {t} {f} = ViewBindings.findChildViewById(rootView, R.id.{vid});',
                      f'    if ({f} == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.{vid}));']
    args = ', '.join([f'({root_type}) rootView'] + [f for _, f, _, _ in fields])
    lines += [f'    return new {cls}({args});', '  }', '}', '']
    d = os.path.join(out, *pkg.split('.'), 'databinding')
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, cls + '.java'), 'w', encoding='utf-8').write('\n'.join(lines))
