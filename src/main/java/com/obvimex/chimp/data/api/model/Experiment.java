/*
 * Immutable pair of an experiment name and the group name within it, both fixed by the constructor
 * and read back through getters.
 */
package com.obvimex.chimp.data.api.model;

/**
 * Model class for data provided by the API
 */
public class Experiment {

	private final String experimentName;
	private final String groupName;

	public Experiment(String experimentName, String groupName) {
		this.experimentName = experimentName;
		this.groupName = groupName;
	}


	public String getExperimentName() {
		return experimentName;
	}


	public String getGroupName() {
		return groupName;
	}
}
