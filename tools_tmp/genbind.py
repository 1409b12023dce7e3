import re,sys
src,cls,out=sys.argv[1],sys.argv[2],sys.argv[3]
s=open(src).read()
binds=re.findall(r'@BindView\((R\.id\.\w+|\d+)\)\s*public\s+([\w.]+)\s+(\w+);',s)
m=re.search(r'@OnClick\(\{(.*?)\}\)',s,re.S)
clicks=[c.strip() for c in re.sub(r'/\*.*?\*/','',m.group(1)).split(',') if c.strip()]
pkg=re.search(r'package ([\w.]+);',s).group(1)
imports=set(re.findall(r'import ([\w.]+);',s))
types=sorted(set(t for _,t,_ in binds))
L=[]
L.append('package %s;\n'%pkg)
imp=['android.view.View','androidx.annotation.CallSuper','androidx.annotation.UiThread','butterknife.Unbinder','butterknife.internal.DebouncingOnClickListener','butterknife.internal.Utils']
for t in types:
    for i in imports:
        if i.endswith('.'+t): imp.append(i)
if 'R.id' in s: imp.append([i for i in imports if i.endswith('.R')][0])
L.append('\n'.join('import %s;'%i for i in sorted(set(imp)))+'\n')
L.append('''/**
 * Connects the views of %s's layout to its fields and sends clicks on the listed views to
 * target.onViewClicked. Calling unbind() reverses this; each instance is good for one bind/unbind
 * cycle.
 */
public class %s_ViewBinding implements Unbinder {
  public %s target;

  /** Kept only so unbind() can detach their listener. */
  public View[] clickViews;
'''%(cls,cls,cls))
ctx='source'
if sys.argv[4]=='activity':
    L.append('''  @UiThread
  public %s_ViewBinding(%s target) {
    this(target, target.getWindow().getDecorView());
  }
'''%(cls,cls))
L.append('''  @UiThread
  public %s_ViewBinding(final %s target, View source) {
    this.target = target;
'''%(cls,cls))
for rid,t,f in binds:
    L.append('    target.%s = Utils.findRequiredViewAsType(source, %s, "field \'%s\'", %s.class);'%(f,rid,f,t))
L.append('''    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    int[] ids = {%s};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    %s target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
'''%(', '.join(clicks),cls))
for rid,t,f in binds:
    L.append('    target.%s = null;'%f)
L.append('''    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}''')
open(out,'w').write('\n'.join(L)+'\n')
