/*
 * Runs with the first loaded video session and builds the list of fixed resolutions that the main
 * video asset can play. For each Resolution other than AUTO, it scans the asset's sources and
 * keeps the resolution if any source name contains its tag. It then loads that list into the
 * chooser's quality radio group, shows the override warning when at least one resolution matched,
 * and selects the session's current resolution.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;

import com.obvimex.chimp.data.api.model.Asset;
import com.obvimex.chimp.data.api.model.Source;
import com.obvimex.chimp.data.api.model.Video;
import com.obvimex.chimp.ui.model.VideoSession;
import com.obvimex.chimp.ui.viewmodel.PlayerVM;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

class ResolutionChooser$3
  implements Action1
{
  final ResolutionChooser chooser;
  final PlayerVM vm;
  
  ResolutionChooser$3(ResolutionChooser param1 , PlayerVM paramPlayerVM)
  {
    chooser = param1;
    vm = paramPlayerVM;
  }

  public void call(Object aObject)
  {
    onSessionLoaded((VideoSession)aObject);
  }
  
  public void onSessionLoaded(VideoSession session)
  {
      Video video = session.video;
      Asset mainVideo = video.getAssetById(video.mainVideoAsset);

      // Offer every fixed resolution that has a matching source in the main asset
      ArrayList<ResolutionChooser$Resolution> L = new ArrayList(ResolutionChooser$Resolution.values().length - 1);
      // Example: a source named "clip-mp4-720" matches r720p, because indexOf finds "mp4-720" in
      // it; the capacity above is the enum size minus AUTO.
      resolutionLoop: for(ResolutionChooser$Resolution r : ResolutionChooser$Resolution.values()) {
          if (r == ResolutionChooser$Resolution.AUTO) continue;

          Iterator<Source> sources = mainVideo.sources.iterator();
          while (true)
          {
              if (!sources.hasNext()) {
                  // All sources were checked and none matched, so this resolution is left out.
                  continue resolutionLoop;
              }
              if ((sources.next().name.indexOf(r.sourceTag) < 0)) {
                  continue;
              }
              // The first match adds the resolution and moves on to the next one, so several
              // matching sources never add it twice.
              L.add(r);
              continue resolutionLoop;
          }
      }

      // The warning is only made visible here, never hidden, so it stays shown once any fixed
      // resolution is offered.
      if (L.size() > 0) {
          chooser.overrideWarning.setVisibility(View.VISIBLE);
      }
      chooser.qualityGroup.values.set(L);
      chooser.qualityGroup.selectionSubject.onNext(vm.session.resolution);
  }
}
