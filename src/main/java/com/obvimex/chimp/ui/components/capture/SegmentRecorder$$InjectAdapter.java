/*
 * Dagger binding that builds SegmentRecorder and fills its injected members. attach resolves a
 * File bound under the captureSaveDir name and the members binding of PipelineComponent. get
 * constructs with the no-argument constructor and then calls injectMembers, which sets
 * captureSaveDir and lets the superclass binding inject the inherited fields.
 */
package com.obvimex.chimp.ui.components.capture;

import com.obvimex.chimp.ui.components.PipelineComponent;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.io.File;
import java.util.Set;

import javax.inject.Provider;

public final class SegmentRecorder$$InjectAdapter extends Binding<SegmentRecorder> implements MembersInjector<SegmentRecorder>, Provider<SegmentRecorder> {
  private Binding<File> fileBinding;
  private Binding<PipelineComponent> pipelineBinding;

  public SegmentRecorder$$InjectAdapter() {
    super("com.obvimex.chimp.ui.components.capture.SegmentRecorder", "members/com.obvimex.chimp.ui.components.capture.SegmentRecorder", false, SegmentRecorder.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    fileBinding = (Binding<File>) linker.requestBinding("@javax.inject.Named(value=captureSaveDir)/java.io.File", SegmentRecorder.class, getClass().getClassLoader());
    // The members/ key asks for field injection of the PipelineComponent superclass, not for a
    // provider of a new instance.
    pipelineBinding = (Binding<PipelineComponent>) linker.requestBinding("members/com.obvimex.chimp.ui.components.PipelineComponent", SegmentRecorder.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are reported as members-injection dependencies because neither is a constructor
    // argument.
    injectMembersBindings.add(fileBinding);
    injectMembersBindings.add(pipelineBinding);
  }

  @Override
  public SegmentRecorder get() {
    SegmentRecorder result = new SegmentRecorder();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SegmentRecorder object) {
    object.captureSaveDir = fileBinding.get();
    pipelineBinding.injectMembers(object);
  }

}
