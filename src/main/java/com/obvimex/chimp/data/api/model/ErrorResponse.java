package com.obvimex.chimp.data.api.model;

/**
 * Model class for naively parsing API error responses
 */
public class ErrorResponse {
	/**
	 * The whole error body reduces to the one ApiError held here.
	 */
	public ApiError error;
}
