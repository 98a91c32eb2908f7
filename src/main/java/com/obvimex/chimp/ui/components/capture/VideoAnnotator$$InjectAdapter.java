/*
 * Supplies VideoAnnotator instances to Dagger's object graph. attach resolves one binding for the
 * File named captureSaveDir and one for PipelineComponent's members; get builds an instance with
 * the no-arg constructor and then calls injectMembers. attach must run before get or
 * injectMembers, because both read the binding fields it sets.
 */
package com.obvimex.chimp.ui.components.capture;

import com.obvimex.chimp.ui.components.PipelineComponent;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.io.File;
import java.util.Set;

import javax.inject.Provider;

public final class VideoAnnotator$$InjectAdapter extends Binding<VideoAnnotator>
    implements Provider<VideoAnnotator>, MembersInjector<VideoAnnotator> {
  private Binding<File> captureSaveDirBinding;
  private Binding<PipelineComponent> pipelineComponentBinding;

  public VideoAnnotator$$InjectAdapter() {
    // Arguments are the provider key, the members key, false for not a singleton, and the class
    // that requires the binding.
    super("com.obvimex.chimp.ui.components.capture.VideoAnnotator", "members/com.obvimex.chimp.ui.components.capture.VideoAnnotator", false, VideoAnnotator.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    captureSaveDirBinding = (Binding<File>) linker.requestBinding("@javax.inject.Named(value=captureSaveDir)/java.io.File", VideoAnnotator.class, getClass().getClassLoader());
    // The trailing false, true mean PipelineComponent need not have injections of its own and may
    // come from a library module; its members binding is used only to fill the inherited fields.
    pipelineComponentBinding = (Binding<PipelineComponent>) linker.requestBinding("members/com.obvimex.chimp.ui.components.PipelineComponent", VideoAnnotator.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both dependencies are field injections and the constructor takes none, so nothing is added
    // to getBindings.
    injectMembersBindings.add(captureSaveDirBinding);
    injectMembersBindings.add(pipelineComponentBinding);
  }

  @Override
  public VideoAnnotator get() {
    VideoAnnotator result = new VideoAnnotator();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(VideoAnnotator object) {
    object.captureSaveDir = captureSaveDirBinding.get();
    // The superclass's injected members are filled through PipelineComponent's own members
    // binding.
    pipelineComponentBinding.injectMembers(object);
  }

}
