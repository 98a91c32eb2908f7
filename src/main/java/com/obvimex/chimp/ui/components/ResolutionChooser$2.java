/*
 * Handler for values chosen in the quality radio group: it casts each value to a Resolution and,
 * unless null, pushes it into the app store's resolution subject.
 */
package com.obvimex.chimp.ui.components;

import rx.functions.Action1;

class ResolutionChooser$2
  implements Action1
{
  final ResolutionChooser chooser;
  
  ResolutionChooser$2(ResolutionChooser param1)
  {
    chooser = param1;
  }

  public void call(Object aObject)
  {
    onResolutionSelected((ResolutionChooser$Resolution)aObject);
  }
  
  public void onResolutionSelected(ResolutionChooser$Resolution resolution)
  {
      if (resolution != null) {
          chooser.appStore.resolution.onNext(resolution);
      }
  }
}
