/*
 * Vote styles a VoteButton can show, chosen through its voteType property.
 */
package com.obvimex.chimp.ui.components;

public enum VoteButton$Type
{
   UP,
   DOWN,
   HEART
}
